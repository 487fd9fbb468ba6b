/*
 * Robolectric tests that drive the app as a guest, with a Peer acting as the channel's host.
 * ShadowP2pManager supplies the discovered device and the group, ServiceHost reports which
 * services are running, and ChannelTestSupport's await loops run the main looper until the screen
 * or the peer's received datagrams reach the expected state. openJoinList and joinAlpha take each
 * test from Home to the join list or into the channel; each test then checks one way the session
 * ends or fails.
 */
package app.audio

import android.Manifest
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.net.wifi.p2p.WifiP2pDevice
import android.net.wifi.p2p.WifiP2pGroup
import android.net.wifi.p2p.WifiP2pManager
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.audio.ChannelTestSupport.DEVICE
import app.audio.ChannelTestSupport.alertTitle
import app.audio.ChannelTestSupport.await
import app.audio.ChannelTestSupport.awaitStatus
import app.audio.ChannelTestSupport.grant
import app.audio.ChannelTestSupport.idle
import app.audio.ChannelTestSupport.members
import app.audio.ChannelTestSupport.nav
import app.audio.ChannelTestSupport.openMembers
import app.audio.ChannelTestSupport.qrText
import app.audio.ChannelTestSupport.pressOk
import app.audio.ChannelTestSupport.screen
import app.audio.ChannelTestSupport.shownAlert
import app.audio.ChannelTestSupport.startApp
import app.audio.ChannelTestSupport.talkPermissions
import app.audio.ChannelTestSupport.talkScreen
import app.audio.ChannelTestSupport.text
import com.priretia.bluetoothlive.R
import com.priretia.bluetoothlive.model.Joiner
import com.priretia.bluetoothlive.model.WalkieStatusPacket
import com.priretia.bluetoothlive.service.WalkieTalkieGuestService
import com.priretia.bluetoothlive.ui.MainActivity
import com.priretia.bluetoothlive.ui.walkietalkie.JoinChannelFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.Peer
import testing.ServiceHost
import testing.ShadowP2pManager

/**
 * Joining a channel, from the launcher: Home's join button lists the group owners that
 * Wi-Fi Direct discovers, a click opens the talk screen as a guest of that owner's group and starts
 * the guest service. The channel's host is a [Peer] (the group owner at 10.77.0.2).
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ServiceHost::class, ServiceHost.OfService::class])
class GuestJoinTest {
    /**
     * JUnit makes a new test instance for each test, so every test gets its own peer.
     */
    private val peer = Peer()
    /**
     * The host as the join list and ChannelInfo show it, with the peer's address as its ip.
     */
    private val host = Joiner("host-id", "Host phone", Peer.IP)

    @After
    fun tearDown() {
        // Stops the services still running, then closes the peer, so nothing from this test
        // carries into the next.
        ServiceHost.stopAll()
        peer.close()
    }

    @Test
    fun guestJoinsTheListedOwnerFormsTheChannelAndGoesHomeOnDismiss() {
        val activity = startApp()
        joinAlpha(activity)
        assertEquals(activity.getString(R.string.role_guest), text(talkScreen(activity), R.id.text_role))
        // Two members: the host and this device, the list the peer sends in ChannelInfo.
        assertEquals(2, members(activity))

        // A Dismiss from the host closes the channel: the guest shows the closed alert, goes Home
        // after OK, and its service stops.
        peer.send(WalkieStatusPacket.Dismiss)
        await { shownAlert() != null }
        assertEquals(activity.getString(R.string.channel_closed_title), alertTitle(shownAlert()!!))
        pressOk(shownAlert()!!)
        await { nav(activity).currentDestination?.id == R.id.homeFragment }
        await { ServiceHost.running(WalkieTalkieGuestService::class.java) == null }
    }

    /** The members dialog: the joiners, the group's secret as a QR code; its button leaves. */
    @Test
    fun membersDialogShowsTheChannelAndLeavesIt() {
        val activity = startApp()
        val me = joinAlpha(activity)
        val members = openMembers(activity)
        // Names follow ChannelInfo's member order, host first and then this device.
        assertEquals(activity.getString(R.string.members) + ": ${host.name}, $DEVICE", text(members, R.id.text_joiners))
        // The QR holds the network name and passphrase that the channel carries, "DIRECT-xy-Alpha"
        // and "secret12", in the Wi-Fi QR format.
        assertEquals("WIFI:T:WPA;S:DIRECT-xy-Alpha;P:secret12;;", qrText(members))
        assertEquals(activity.getString(R.string.leave_channel), text(members, R.id.button_quit_channel))
        members.findViewById<View>(R.id.button_quit_channel)!!.performClick()

        // awaitStatus polls datagrams and drops each one that is not a Leave, such as a Join the
        // guest repeats.
        val leave = awaitStatus(peer) { it is WalkieStatusPacket.Leave } as WalkieStatusPacket.Leave
        assertEquals(me.id to Peer.HOST_IP, leave.who.id to leave.who.ip)
        await { nav(activity).currentDestination?.id == R.id.homeFragment }
        await { ServiceHost.running(WalkieTalkieGuestService::class.java) == null }
    }

    @Test
    fun failedConnectIsShownAndEndsTheSession() {
        val activity = startApp()
        openJoinList(activity)
        val list = screen(activity, JoinChannelFragment::class.java).requireView().findViewById<RecyclerView>(R.id.list_channels)!!
        await { layout(list).childCount == 1 }
        // The next Wi-Fi P2P action fails with BUSY, so the connect that the row's click starts
        // fails.
        shadowOf(activity.getSystemService(WifiP2pManager::class.java)).setNextActionFailure(WifiP2pManager.BUSY)
        list.getChildAt(0).performClick()

        await { shownAlert() != null }
        assertEquals(activity.getString(R.string.connection_failed), alertTitle(shownAlert()!!))
        await { ServiceHost.running(WalkieTalkieGuestService::class.java) == null }
    }

    @Test
    fun deniedPermissionIsExplained() {
        val activity = startApp()
        activity.findViewById<View>(R.id.button_join_channel)!!.performClick()
        idle()
        // Nothing is granted in this test, so the join button asks for NEARBY_WIFI_DEVICES alone.
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.NEARBY_WIFI_DEVICES), request.requestedPermissions.toList())
        // Answers the request as if the user refused every permission in it.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        await { shownAlert() != null }
        assertEquals(activity.getString(R.string.permission_denied_title), alertTitle(shownAlert()!!))
        assertEquals(activity.getString(R.string.permission_denied_nearby), text(shownAlert()!!.window!!.decorView, android.R.id.message))
    }

    /**
     * Joins the peer's channel "Alpha" from Home: the list shows the peer's group, a click starts
     * the guest, whose Join the peer answers with the channel's details. Returns this device as a
     * joiner.
     */
    private fun joinAlpha(activity: MainActivity): Joiner {
        openJoinList(activity)
        val list = screen(activity, JoinChannelFragment::class.java).requireView().findViewById<RecyclerView>(R.id.list_channels)!!
        await { layout(list).childCount == 1 }
        // The row shows the device name set in openJoinList.
        assertEquals(host.name, text(list.getChildAt(0), R.id.text_device_name))

        list.getChildAt(0).performClick()
        await { ServiceHost.running(WalkieTalkieGuestService::class.java) != null }
        val join = awaitStatus(peer) { it is WalkieStatusPacket.Join } as WalkieStatusPacket.Join
        // startApp points walkie.groupOwnerIp at Peer.IP, so getGroupOwnerAddress routes toward
        // the peer and yields this machine's address, Peer.HOST_IP, as the guest's ip.
        assertEquals(DEVICE to Peer.HOST_IP, join.who.name to join.who.ip)

        // The peer answers each Join as a host does (the guest repeats it until the channel's details arrive).
        val info = WalkieStatusPacket.ChannelInfo("Alpha", "DIRECT-xy-Alpha", "secret12", listOf(host, join.who))
        peer.send(info)
        await {
            // any stops polling at the first Join it finds, so later datagrams stay queued for the
            // next pass; any other datagram polled before that Join is dropped.
            if (generateSequence { peer.received.poll() }.any { it.port == 52025 && WalkieStatusPacket.digest(it.text) is WalkieStatusPacket.Join }) peer.send(info)
            text(talkScreen(activity), R.id.text_channel_name) == "Alpha"
        }
        // The guest's own joiner, whose id membersDialogShowsTheChannelAndLeavesIt compares with
        // the Leave.
        return join.who
    }

    /**
     * The device's state (location on with a fix, which the guest's connect waits for) and the
     * peer's group as discovery finds it; then Home's join button with the permissions granted.
     */
    private fun openJoinList(activity: MainActivity) {
        val locations = shadowOf(activity.getSystemService(LocationManager::class.java))
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // The coordinates only give the fix a value; its time is set to now so that the fix is
        // current.
        locations.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 35.0
            longitude = 139.0
            time = System.currentTimeMillis()
        })
        // The group the guest's connect joins, with Peer.IP as the owner's address.
        ShadowP2pManager.setGroup(WifiP2pGroup().apply { networkName = "DIRECT-xy-Alpha"; passphrase = "secret12" }, Peer.IP)
        ShadowP2pManager.setPeers(listOf(WifiP2pDevice().apply {
            deviceName = host.name
            deviceAddress = "02:00:00:00:00:02"
            // A groupCapability of 1 marks the device as a group owner, the kind of peer the join
            // list shows.
            groupCapability = 1
        }))
        grant(*talkPermissions, Manifest.permission.NEARBY_WIFI_DEVICES)
        activity.findViewById<View>(R.id.button_join_channel)!!.performClick()
        idle()
    }

    private fun layout(list: RecyclerView): RecyclerView {
        // measure(0, 0) passes unspecified size specs; the list is then laid out at 1000 by 1000,
        // so childCount counts the rows it shows.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 1000)
        return list
    }
}
