package app.audio

import android.Manifest
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import app.ui.UiTestSupport
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import android.app.Dialog
import android.content.DialogInterface
import android.net.wifi.p2p.WifiP2pDevice
import android.net.wifi.p2p.WifiP2pGroup
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import com.priretia.bluetoothlive.R
import com.priretia.bluetoothlive.model.Joiner
import com.priretia.bluetoothlive.model.WalkieStatusPacket
import com.priretia.bluetoothlive.ui.MainActivity
import com.priretia.bluetoothlive.ui.walkietalkie.ChannelJoinersFragment
import com.priretia.bluetoothlive.ui.walkietalkie.HostChannelFragment
import com.priretia.bluetoothlive.ui.walkietalkie.WalkieTalkieFragment
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testing.Peer
import testing.ShadowP2pManager
import java.time.Duration

/**
 * What the channel tests share: the device they run on (this machine, 10.77.0.1, named [DEVICE]),
 * the program's start (the launcher activity) and the screens they go through. The other device of
 * the channel is a [Peer] at 10.77.0.2.
 */
object ChannelTestSupport {
    const val DEVICE = UiTestSupport.DEVICE_NAME
    val peerJoiner = Joiner("peer-id", "Peer phone", Peer.IP)
    private val app get() = RuntimeEnvironment.getApplication()

    /** The permissions the talk screen asks for on this SDK (35). */
    val talkPermissions = arrayOf(
        Manifest.permission.NEARBY_WIFI_DEVICES,
        Manifest.permission.RECORD_AUDIO,
        Manifest.permission.POST_NOTIFICATIONS,
    )

    /** The program's start from the launcher (app.ui.UiTestSupport), guests sending to the peer as the group owner. */
    fun startApp(): MainActivity {
        System.setProperty("walkie.groupOwnerIp", Peer.IP)
        return UiTestSupport.startApp()
    }

    fun grant(vararg permissions: String) = shadowOf(app).grantPermissions(*permissions)

    fun nav(activity: MainActivity): NavController = UiTestSupport.nav(activity)

    /** The screen of the given class that the nav host shows now. */
    fun <T : Fragment> screen(activity: MainActivity, type: Class<T>): T = UiTestSupport.screen(activity, type)

    fun talkScreen(activity: MainActivity) = screen(activity, WalkieTalkieFragment::class.java).requireView()

    fun text(view: View, id: Int) = view.findViewById<TextView>(id)!!.text.toString()

    /** Runs the main looper, its clock keeping pace with the real one. */
    fun idle(millis: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /** Runs the main looper until [condition] holds (work also comes from other threads and the peer). */
    fun await(seconds: Long = 15, condition: () -> Boolean) {
        val end = System.nanoTime() + seconds * 1_000_000_000
        while (System.nanoTime() < end) {
            idle(20)
            if (condition()) return
            Thread.sleep(20)
        }
        assertTrue("timed out", condition())
    }

    /**
     * From Home, hosts the channel [name] with the talk screen's permissions granted: this device
     * forms the group "DIRECT-xy-[name]" as its owner at 10.77.0.1. Returns once the talk screen
     * shows the channel.
     */
    fun hostChannel(activity: MainActivity, name: String) {
        ShadowP2pManager.setGroup(
            WifiP2pGroup().apply {
                networkName = "DIRECT-xy-$name"
                passphrase = "secret12"
                owner = WifiP2pDevice().apply { deviceAddress = "02:00:00:00:00:01" }
            },
            Peer.HOST_IP,
        )
        grant(*talkPermissions)
        activity.findViewById<View>(R.id.button_create_channel)!!.performClick()
        idle()
        val dialog = screen(activity, HostChannelFragment::class.java).requireView()
        dialog.findViewById<EditText>(R.id.edit_channel_name)!!.setText(name)
        dialog.findViewById<View>(R.id.button_host)!!.performClick()
        await { text(talkScreen(activity), R.id.text_channel_name) == name }
    }

    /**
     * The peer joins the channel this device hosts: like a guest it repeats its Join (every second
     * here) until it is among the members (the host's receiver may still be binding its port).
     */
    fun joinPeer(peer: Peer, activity: MainActivity) {
        var next = 0L
        await {
            if (System.nanoTime() > next) {
                peer.send(WalkieStatusPacket.Join(peerJoiner))
                next = System.nanoTime() + 1_000_000_000
            }
            members(activity) == 2
        }
    }

    /** The member count on the talk screen's members button ("2 Members"). */
    fun members(activity: MainActivity) =
        text(talkScreen(activity), R.id.button_members).substringBefore(' ').toIntOrNull()

    /** The next datagram the peer gets on [port] that [accept] takes, the main looper running meanwhile. */
    fun awaitDatagram(peer: Peer, port: Int, accept: (Peer.Datagram) -> Boolean = { true }): Peer.Datagram {
        var datagram: Peer.Datagram? = null
        await { datagram = generateSequence { peer.received.poll() }.firstOrNull { it.port == port && accept(it) }; datagram != null }
        return datagram!!
    }

    /** The next status packet the peer gets that [accept] takes, the main looper running meanwhile. */
    fun awaitStatus(peer: Peer, accept: (WalkieStatusPacket) -> Boolean): WalkieStatusPacket =
        WalkieStatusPacket.digest(awaitDatagram(peer, 52025) { WalkieStatusPacket.digest(it.text)?.let(accept) ?: false }.text)!!

    /** The datagrams the peer gets on [port] within [millis], the main looper running meanwhile. */
    fun datagramsWithin(peer: Peer, port: Int, millis: Long): List<Peer.Datagram> {
        val end = System.nanoTime() + millis * 1_000_000
        val got = mutableListOf<Peer.Datagram>()
        while (System.nanoTime() < end) {
            idle(20)
            Thread.sleep(20)
            got += generateSequence { peer.received.poll() }.filter { it.port == port }
        }
        return got
    }

    /** Opens the members dialog from the talk screen's members button (clicked as a user does). */
    fun openMembers(activity: MainActivity): View {
        UiTestSupport.click(talkScreen(activity).findViewById(R.id.button_members)!!)
        idle()
        return screen(activity, ChannelJoinersFragment::class.java).requireView()
    }

    /** The text of the members dialog's QR code, read back with zxing. */
    fun qrText(dialog: View): String {
        val qr = (dialog.findViewById<ImageView>(R.id.image_qr_code)!!.drawable as BitmapDrawable).bitmap
        val pixels = IntArray(qr.width * qr.height)
        qr.getPixels(pixels, 0, qr.width, 0, 0, qr.width, qr.height)
        return QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(qr.width, qr.height, pixels)))).text
    }

    fun touch(view: View, action: Int) {
        val now = SystemClock.uptimeMillis()
        val event = MotionEvent.obtain(now, now, action, 1f, 1f, 0)
        view.dispatchTouchEvent(event)
        event.recycle()
    }

    /** The alert dialog on screen now, or null. */
    fun shownAlert(): AlertDialog? = (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }

    fun alertTitle(dialog: Dialog) = dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)?.text.toString()

    fun pressOk(dialog: AlertDialog) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
    }
}
