/*
 * Serves as a flow body that keeps reading chunks of 16-bit samples from an AudioRepository and
 * emits them until the collecting coroutine is cancelled.
 */
package app.core

import com.priretia.bluetoothlive.data.AudioRepository
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.isActive

class AudioRecordingLoop(val repository: AudioRepository) : suspend (FlowCollector<ShortArray>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<ShortArray>) {
        // Emits each chunk read from the repository while the coroutine is active
        while (coroutineContext.isActive) {
            val samples = AudioRepository.accessReadAudio(repository)
            // A null read emits nothing, and the loop reads again at once.
            if (samples != null) {
                collector.emit(samples)
            }
        }
    }
}
