package app.audio

import b0.N
import b0.Q_2
import b0.X_2
import b0.Y_2
import kotlin.coroutines.coroutineContext
import y6.F_2
import y6.x_2

internal class AudioLoadJob(private val receiver: WalkieTalkieBaseService, private val argument: ShortArray) {

    suspend fun run() {
        receiver.audioRepository.apply {
            val coroutineContext = coroutineContext
            // Nothing plays while playbackBufferSize is zero or negative.
            if (playbackBufferSize > 0) {
                val dispatcher = F_2.a
                // The session is created once, on first use, and later jobs reuse it.
                if (audioSession == null) {
                    audioSession =
                        ObservedValueBinder(
                            x_2.b(coroutineContext),
                            PlaybackControlAction(
                                dispatcher, this, 0
                            ),
                            PlaybackControlAction(
                                dispatcher, this, 1
                            ),
                            8
                        )
                }
                // Not null here, because the branch above assigns it whenever it is null.
                audioSession!!.execute(AudioPlaybackJob(this, argument, dispatcher))
            }
        }
    }

    companion object {
        /**
         * Reads the state from [n]; on failure returns a [Q_2] holding the error and the value read from n.d().
         */
        suspend fun <T> awaitState(n: N): Pair<Y_2<T>, Boolean> {
            // Any Throwable from n.c(true), cancellation included, becomes a Q_2 instead of
            // propagating.
            val state: Y_2<Nothing?> = try {
                val value: Y_2<Nothing?> = (n.c(true)) as Y_2<Nothing?>
                value
            } catch (e: Throwable) {
                val provider: X_2 = n.d()
                val failure = Q_2(e, provider.a())
                failure
            }

            // The Boolean is always true.
            return Pair(state as Y_2<T>, true)
        }
    }
}
