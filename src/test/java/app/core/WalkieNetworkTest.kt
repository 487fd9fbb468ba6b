/*
 * Sends packets over the loopback interface through a WalkieNetwork and checks what its receivers
 * decode. A Join goes out with sendPacket and must come back from observeStatuses, paired with the
 * sender's address. A raw four-byte datagram sent to 52026 must come out of packetFlow as two
 * shorts. Each receive starts on IO before the matching send loop, which repeats until the receive
 * completes.
 */
package app.core

import android.app.Application
import com.priretia.bluetoothlive.model.Joiner
import com.priretia.bluetoothlive.model.WalkieStatusPacket
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress

/** The UDP wire: status JSON on 52025, PCM16 big-endian audio on 52026. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WalkieNetworkTest {
    private val local = InetAddress.getLoopbackAddress()

    @Test
    fun packetsRoundTripOverLoopback() = runBlocking {
        val network = WalkieNetwork(RuntimeEnvironment.getApplication(), EventBus())

        val join = WalkieStatusPacket.Join(Joiner("id1", "Ann", local.hostAddress!!))
        // The address given here is not the loopback one, yet the packet is still returned, with
        // the loopback address as its source.
        val status = firstOf(network.observeStatuses("10.0.0.99"))
        sendUntilDone(status) { network.sendPacket(local.hostAddress!!, join) }
        assertEquals(Pair(join, local.hostAddress), status.await())

        val audio = firstOf(network.packetFlow)
        DatagramSocket().use { socket ->
            sendUntilDone(audio) { socket.send(DatagramPacket(byteArrayOf(0, 1, 1, 0), 4, local, 52026)) }
        }
        // Read big-endian, bytes 0,1 give 0x0001 = 1 and bytes 1,0 give 0x0100 = 256.
        // Little-endian would give 256 and 1.
        assertEquals(listOf<Short>(1, 256), ((audio.await() as Pair<*, *>).first as ShortArray).toList())
    }

    private fun kotlinx.coroutines.CoroutineScope.firstOf(flow: Flow<*>): Deferred<Any?> =
        async(Dispatchers.IO) { withTimeout(10_000) { flow.first() } }

    /** The receivers bind their ports when collected, so the sender repeats until one arrives. */
    private suspend fun sendUntilDone(result: Deferred<*>, send: suspend () -> Unit) {
        // A Deferred that failed by timeout also counts as completed, so the loop ends and await
        // then throws.
        while (!result.isCompleted) {
            send()
            delay(200)
        }
    }
}
