package app.audio

import android.os.Looper
import androidx.lifecycle.lifecycleScope
import app.audio.ServiceTestSupport.connectGuest
import app.audio.ServiceTestSupport.formChannel
import app.audio.ServiceTestSupport.sendUntil
import app.audio.ServiceTestSupport.startGuest
import app.audio.ServiceTestSupport.waitFor
import app.ui.support.ChannelClosedState
import app.ui.support.Incoming
import app.ui.support.OutgoingAmplitude
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.DatagramSocket
import java.net.InetSocketAddress
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Talking (issue 9), on a guest in a formed channel: audio from the host (127.0.0.2) on UDP 52026
 * is played and shown as the host speaking; recording sends to the host's address on 52026 (on one
 * machine that is this device's own receiver, so it comes back under the guest's own name). With
 * no free time left the session is limited to 10 minutes, after which it ends.
 */
@RunWith(RobolectricTestRunner::class)
class TalkTest {
    @Test
    fun audioIsPlayedAndSentAndTheFreeTimeLimitEndsTheSession() {
        val tone = ByteBuffer.allocate(960 * 2 * 50).order(ByteOrder.LITTLE_ENDIAN)
        repeat(960 * 50) { tone.putShort(if (it % 40 < 20) 8000 else -8000) }
        val mic = File.createTempFile("mic", ".pcm").apply { writeBytes(tone.array()); deleteOnExit() }
        val speaker = File.createTempFile("speaker", ".pcm").apply { deleteOnExit() }
        System.setProperty("audio.engine.mic.file", mic.path)
        System.setProperty("audio.engine.speaker.file", speaker.path)
        val (controller, service) = startGuest(failConnect = false)
        try {
            connectGuest(service)
            val events = mutableListOf<Any>()
            service.dispatchFlow().onEach { events += it }.launchIn(service.lifecycleScope)
            DatagramSocket(InetSocketAddress("127.0.0.2", 0)).use { socket ->
                formChannel(socket, service)
                val samples = ByteBuffer.allocate(960 * 2).apply { repeat(960) { putShort(6000) } }.array()
                sendUntil(socket, samples, 52026) { events.any { it is Incoming && it.name == "Host" } }
            }
            waitFor { speaker.length() > 0 }

            service.serviceScope = service.lifecycleScope.launch(Dispatchers.Default) { service.startRecording() }
            waitFor { events.any { it is OutgoingAmplitude } && events.any { it is Incoming && it.name == "Guest phone" } }
            service.serviceScope!!.cancel()

            assertTrue(service.countdownFlow.value!! in 1..600_000L)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10))
            waitFor { shadowOf(service).isStoppedBySelf }
            assertEquals(ChannelClosedState, service.stateFlow.replayCache.last())
        } finally {
            controller.destroy()
        }
    }
}
