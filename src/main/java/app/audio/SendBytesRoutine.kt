/*
 * Sends a ShortArray of audio samples to one host by running an AudioUdpSender on the IO
 * dispatcher.
 */
package app.audio

import app.core.AudioUdpSender
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SendBytesRoutine(
    private val service: WalkieTalkieBaseService,
    private val dataArray: ShortArray,
) {

    suspend operator fun invoke(host: String) {
        val repository = service.datagramRepository
        withContext(Dispatchers.IO) {
            // The sender is invoked as a suspending lambda in this IO scope, so the call waits
            // until it completes.
            val sender = AudioUdpSender(host, dataArray, repository, null) as suspend CoroutineScope.() -> Unit
            sender()
        }
    }

}
