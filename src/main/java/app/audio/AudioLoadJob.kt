/*
 * Queues one buffer of received samples for playback on the service's audio repository. It builds
 * the repository's audioSession only when none exists, then hands the session an AudioPlaybackJob
 * for the samples on the Default dispatcher. Nothing is queued while playbackBufferSize is zero or
 * negative.
 */
package app.audio

import app.core.AudioPlaybackJob
import app.core.PlaybackControlAction
import app.timer.ObservedValueBinder
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

internal class AudioLoadJob(private val receiver: WalkieTalkieBaseService, private val argument: ShortArray) {

    suspend fun run() {
        receiver.audioRepository.apply {
            val coroutineContext = coroutineContext
            if (playbackBufferSize > 0) {
                val dispatcher = Dispatchers.Default
                if (audioSession == null) {
                    // The session is built only when absent, so later calls reuse the same binder,
                    // whose scope wraps the context of the call that created it.
                    audioSession =
                        ObservedValueBinder(
                            CoroutineScope(coroutineContext),
                            PlaybackControlAction(
                                dispatcher, this, 0
                            ),
                            PlaybackControlAction(
                                dispatcher, this, 1
                            ),
                            8
                        )
                }
                // The non-null assertion relies on the assignment just above having filled
                // audioSession when it was null.
                audioSession!!.execute(AudioPlaybackJob(this, argument, dispatcher, null) as suspend () -> Unit)
            }
        }
    }

}
