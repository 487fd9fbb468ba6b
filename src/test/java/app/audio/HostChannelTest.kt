package app.audio

import android.content.Intent
import android.net.wifi.p2p.WifiP2pDevice
import android.net.wifi.p2p.WifiP2pGroup
import android.net.wifi.p2p.WifiP2pInfo
import android.net.wifi.p2p.WifiP2pManager
import android.provider.Settings
import app.audio.ServiceTestSupport.sendUntil
import app.audio.ServiceTestSupport.waitFor
import app.ui.support.ChannelFormedEvent
import com.priretia.bluetoothlive.model.Joiner
import com.priretia.bluetoothlive.model.WalkieStatusPacket
import com.priretia.bluetoothlive.service.WalkieTalkieHostService
import event.LeaveChannelEvent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.DatagramSocket
import java.net.InetAddress
import java.net.InetSocketAddress

/**
 * Hosting (issue 7): the host service creates the group, forms the channel from the group's
 * details, takes a guest's Join and Leave over UDP 52025, and on LeaveChannelEvent leaves and stops.
 * The guest is this test, sending from 127.0.0.2.
 */
@RunWith(RobolectricTestRunner::class)
class HostChannelTest {
    @Test
    fun hostFormsChannelTakesJoinAndLeaveAndStops() {
        keystore.AndroidKeyStoreStandIn.install()
        val app = RuntimeEnvironment.getApplication()
        Settings.Global.putString(app.contentResolver, "device_name", "Host phone")
        val intent = Intent(app, WalkieTalkieHostService::class.java)
            .putExtra("isHost", true).putExtra("channelName", "Ch")
        val controller = Robolectric.buildService(WalkieTalkieHostService::class.java, intent).create()
        val service = controller.get()
        val p2p = service.networkRepository
        shadowOf(p2p.manager).setGroupInfo(p2p.channel, WifiP2pGroup().apply {
            networkName = "DIRECT-ab-Ch"
            passphrase = "secret12"
            owner = WifiP2pDevice().apply { deviceAddress = "02:00:00:00:00:01" }
        })
        @Suppress("DEPRECATION")
        app.sendStickyBroadcast(
            Intent(WifiP2pManager.WIFI_P2P_CONNECTION_CHANGED_ACTION).putExtra(
                WifiP2pManager.EXTRA_WIFI_P2P_INFO,
                WifiP2pInfo().apply {
                    groupFormed = true
                    isGroupOwner = true
                    groupOwnerAddress = InetAddress.getByName("127.0.0.1")
                },
            ),
        )
        try {
            controller.bind()
            waitFor { service.stateFlow.replayCache.lastOrNull() is ChannelFormedEvent }
            val formed = service.stateFlow.replayCache.last() as ChannelFormedEvent
            assertEquals("DIRECT-ab-Ch", formed.ssid)
            assertEquals(listOf("Host phone"), service.joiners.map { it.name })

            val guest = Joiner("guest-id", "Guest", "127.0.0.2")
            DatagramSocket(InetSocketAddress("127.0.0.2", 0)).use { socket ->
                sendUntil(socket, WalkieStatusPacket.Join(guest)) { service.joiners.size == 2 }
                assertEquals(2, (service.stateFlow.replayCache.last() as ChannelFormedEvent).joiners.size)
                sendUntil(socket, WalkieStatusPacket.Leave(guest)) { service.joiners.size == 1 }
            }

            service.eventBus.post(LeaveChannelEvent)
            waitFor { shadowOf(service).isStoppedBySelf }
        } finally {
            controller.destroy()
        }
    }
}
