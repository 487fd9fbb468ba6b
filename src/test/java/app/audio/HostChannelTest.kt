/*
 * Drives hosting end to end: ChannelTestSupport helpers start MainActivity, host a channel and
 * open its screens, while a Peer acts as the guest over the network. The ServiceHost shadows run
 * the host service, so a test can ask whether it is still running. After each test, pass or fail,
 * tearDown stops what ServiceHost started and closes the peer. Both tests host before the peer
 * joins, and the second one ends the channel from the members dialog.
 */
package app.audio

import android.view.View
import app.ui.UiTestSupport
import app.audio.ChannelTestSupport.DEVICE
import app.audio.ChannelTestSupport.await
import app.audio.ChannelTestSupport.awaitStatus
import app.audio.ChannelTestSupport.hostChannel
import app.audio.ChannelTestSupport.idle
import app.audio.ChannelTestSupport.joinPeer
import app.audio.ChannelTestSupport.members
import app.audio.ChannelTestSupport.nav
import app.audio.ChannelTestSupport.openMembers
import app.audio.ChannelTestSupport.qrText
import app.audio.ChannelTestSupport.peerJoiner
import app.audio.ChannelTestSupport.startApp
import app.audio.ChannelTestSupport.talkScreen
import app.audio.ChannelTestSupport.text
import com.priretia.bluetoothlive.R
import com.priretia.bluetoothlive.model.WalkieStatusPacket
import com.priretia.bluetoothlive.service.WalkieTalkieHostService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.Peer
import testing.ServiceHost

/**
 * Hosting a channel, from the launcher: Home's host button, the channel's name, the talk
 * screen with its permissions granted, the host service it starts and binds. The guest is a [Peer].
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ServiceHost::class, ServiceHost.OfService::class])
class HostChannelTest {
    private val peer = Peer()

    @After
    fun tearDown() {
        ServiceHost.stopAll()
        peer.close()
    }

    @Test
    fun hostedChannelAnswersJoinAndTakesLeave() {
        val activity = startApp()
        hostChannel(activity, "Alpha")
        val screen = talkScreen(activity)
        assertEquals(activity.getString(R.string.role_host), text(screen, R.id.text_role))
        // Right after hosting, the count is 1. The host counts as a member itself, as the
        // ChannelInfo joiner list below also shows.
        assertEquals(1, members(activity))
        assertNotNull(ServiceHost.running(WalkieTalkieHostService::class.java))

        joinPeer(peer, activity)
        // The predicate makes awaitStatus wait for a ChannelInfo, so the host may send other
        // status packets first.
        val info = awaitStatus(peer) { it is WalkieStatusPacket.ChannelInfo } as WalkieStatusPacket.ChannelInfo
        assertEquals("Alpha", info.channelName)
        assertEquals("DIRECT-xy-Alpha", info.ssid)
        assertEquals("secret12", info.passphrase)
        // The order is checked: the host's own device name at Peer.HOST_IP comes first, then the
        // joined peer at Peer.IP. Mapping to name and ip leaves any other Joiner fields out of the
        // comparison.
        assertEquals(listOf(DEVICE to Peer.HOST_IP, peerJoiner.name to Peer.IP), info.joiners.map { it.name to it.ip })

        // The peer leaves with the same Joiner it joined as. The count returns from 2 to 1 only
        // after the host handles the packet, so it is polled with await rather than asserted at
        // once.
        peer.send(WalkieStatusPacket.Leave(peerJoiner))
        await { members(activity) == 1 }
    }

    /**
     * The members dialog: the joiners, the group's secret as a QR code, the device-name
     * button; its button ends the channel: the guest is dismissed, the service stops, Home shows.
     */
    @Test
    fun membersDialogShowsTheChannelAndEndsIt() {
        val activity = startApp()
        hostChannel(activity, "Alpha")
        joinPeer(peer, activity)

        // This is a var because the dialog is looked up again after the settings detour instead of
        // reusing this view.
        var members = openMembers(activity)
        assertEquals(activity.getString(R.string.members) + ": $DEVICE, ${peerJoiner.name}", text(members, R.id.text_joiners))
        // The QR payload uses the Wi-Fi QR form, with the SSID and passphrase that ChannelInfo
        // carries in the first test.
        assertEquals("WIFI:T:WPA;S:DIRECT-xy-Alpha;P:secret12;;", qrText(members))
        val deviceName = activity.getString(R.string.change_device_name, DEVICE)
        // The button's text is polled because it only shows the device name once that name has
        // been read.
        await { text(members, R.id.button_change_device_name) == deviceName }
        members.findViewById<View>(R.id.button_change_device_name)!!.performClick()
        idle()
        UiTestSupport.awaitStartedActivity(activity, "android.settings.DEVICE_INFO_SETTINGS")
        // Opening the system settings leaves the navigation on the talk screen, not Home.
        assertEquals(R.id.walkieTalkieFragment, nav(activity).currentDestination?.id)

        members = openMembers(activity)
        assertEquals(activity.getString(R.string.close_channel), text(members, R.id.button_quit_channel))
        members.findViewById<View>(R.id.button_quit_channel)!!.performClick()
        // The guest is told first. Then the UI returns Home and the service goes away, each
        // checked by polling.
        awaitStatus(peer) { it is WalkieStatusPacket.Dismiss }
        await { nav(activity).currentDestination?.id == R.id.homeFragment }
        await { ServiceHost.running(WalkieTalkieHostService::class.java) == null }
    }
}
