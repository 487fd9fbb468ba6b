package app.audio

import app.audio.ServiceTestSupport.connectGuest
import app.audio.ServiceTestSupport.formChannel
import app.audio.ServiceTestSupport.sendUntil
import app.audio.ServiceTestSupport.simulateLocation
import app.audio.ServiceTestSupport.startGuest
import app.audio.ServiceTestSupport.waitFor
import app.ui.support.ChannelClosedState
import app.ui.support.FailureState
import com.priretia.bluetoothlive.model.WalkieStatusPacket
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.DatagramSocket
import java.net.InetSocketAddress

/**
 * Joining (issue 8): once a location arrives the guest service connects to the group owner; the
 * host's ChannelInfo forms the channel and its Dismiss closes it. A failed connect shows the failure
 * and stops. The host is this test, at 127.0.0.2.
 */
@RunWith(RobolectricTestRunner::class)
class GuestJoinTest {
    @Test
    fun guestJoinsOnChannelInfoAndClosesOnDismiss() {
        val (controller, service) = startGuest(failConnect = false)
        try {
            connectGuest(service)
            assertEquals("127.0.0.1", service.me.ip)
            DatagramSocket(InetSocketAddress("127.0.0.2", 0)).use { socket ->
                formChannel(socket, service)
                assertEquals(listOf("Host", "Guest phone"), service.joiners.map { it.name })
                assertTrue(service.job!!.isCancelled)
                sendUntil(socket, WalkieStatusPacket.Dismiss) { shadowOf(service).isStoppedBySelf }
            }
            assertEquals(ChannelClosedState, service.stateFlow.replayCache.last())
        } finally {
            controller.destroy()
        }
    }

    @Test
    fun failedConnectShowsFailureAndStops() {
        val (controller, service) = startGuest(failConnect = true)
        try {
            waitFor { simulateLocation(); shadowOf(service).isStoppedBySelf }
            assertEquals(FailureState, service.stateFlow.replayCache.last())
        } finally {
            controller.destroy()
        }
    }
}
