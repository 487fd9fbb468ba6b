package app.audio

import android.Manifest
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.net.wifi.p2p.WifiP2pInfo
import android.net.wifi.p2p.WifiP2pManager
import android.os.Looper
import android.provider.Settings
import app.ui.support.ChannelFormedEvent
import com.priretia.bluetoothlive.model.Joiner
import com.priretia.bluetoothlive.model.WalkieStatusPacket
import com.priretia.bluetoothlive.service.WalkieTalkieGuestService
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.time.Duration

/**
 * What the service tests share. On one machine the test plays the other device at 127.0.0.2 and
 * the service under test is 127.0.0.1 (walkie.groupOwnerIp points a guest at 127.0.0.2).
 */
object ServiceTestSupport {
    val app get() = RuntimeEnvironment.getApplication()

    /** Runs the main looper (and its clock) in 100 ms steps until [condition] holds (15 s at most). */
    fun waitFor(condition: () -> Boolean) {
        repeat(150) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (condition()) return
            Thread.sleep(100)
        }
        assertTrue("timed out", condition())
    }

    /** Sends [bytes] to the service's [port] until [done] (its receivers bind when collected). */
    fun sendUntil(socket: DatagramSocket, bytes: ByteArray, port: Int, done: () -> Boolean) = waitFor {
        socket.send(DatagramPacket(bytes, bytes.size, InetAddress.getByName("127.0.0.1"), port))
        done()
    }

    fun sendUntil(socket: DatagramSocket, packet: WalkieStatusPacket, done: () -> Boolean) =
        sendUntil(socket, packet.toJson().toByteArray(), 52025, done)

    /** A guest service ("Guest phone") bound to join the group owner at 127.0.0.2. */
    fun startGuest(failConnect: Boolean): Pair<ServiceController<WalkieTalkieGuestService>, WalkieTalkieGuestService> {
        keystore.AndroidKeyStoreStandIn.install()
        System.setProperty("walkie.groupOwnerIp", "127.0.0.2")
        Settings.Global.putString(app.contentResolver, "device_name", "Guest phone")
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val intent = Intent(app, WalkieTalkieGuestService::class.java)
            .putExtra("isHost", false).putExtra("groupOwnerMacAddress", "02:00:00:00:00:01")
        val controller = Robolectric.buildService(WalkieTalkieGuestService::class.java, intent).create()
        val service = controller.get()
        if (failConnect) shadowOf(service.networkRepository.manager).setNextActionFailure(WifiP2pManager.BUSY)
        controller.bind()
        return Pair(controller, service)
    }

    /** Lets the guest connect (a location, then the formed group) until connectToHost has run. */
    fun connectGuest(service: WalkieTalkieGuestService) {
        @Suppress("DEPRECATION")
        app.sendStickyBroadcast(
            Intent(WifiP2pManager.WIFI_P2P_CONNECTION_CHANGED_ACTION).putExtra(
                WifiP2pManager.EXTRA_WIFI_P2P_INFO,
                WifiP2pInfo().apply {
                    groupFormed = true
                    groupOwnerAddress = InetAddress.getByName("127.0.0.2")
                },
            ),
        )
        waitFor { simulateLocation(); service.connectionStarted }
    }

    /** The host's ChannelInfo (host "Host" at 127.0.0.2 and this guest) until the channel forms. */
    fun formChannel(socket: DatagramSocket, service: WalkieTalkieGuestService) {
        val host = Joiner("host-id", "Host", "127.0.0.2")
        val info = WalkieStatusPacket.ChannelInfo("Ch", "DIRECT-ab-Ch", "secret12", listOf(host, service.me))
        sendUntil(socket, info) { service.stateFlow.replayCache.lastOrNull() is ChannelFormedEvent }
    }

    fun simulateLocation() {
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(
            Location(LocationManager.GPS_PROVIDER).apply {
                latitude = 35.0
                longitude = 139.0
                time = System.currentTimeMillis()
            },
        )
    }
}
