/*
 * Builds click listeners for animation replay, device rows and the walkie-talkie mode toggle. Each
 * top-level factory returns an anonymous listener, and the ClickActionListener class picks the
 * device-row or mode-toggle factory by an integer kind and forwards clicks to it. The toggle first
 * blocks leaving push-to-talk without a headset output, then flips the service's mode and starts
 * or cancels recording.
 */
package app.ui

import app.ui.support.ChannelFormedEvent
import app.ui.support.DeviceViewHolder
import app.ui.support.WalkieTalkieState as WalkieTalkieEvent
import com.priretia.bluetoothlive.R
import com.priretia.bluetoothlive.model.WalkieTalkieMode
import com.priretia.bluetoothlive.ui.walkietalkie.WalkieTalkieFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import android.content.Context
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.net.wifi.p2p.WifiP2pDevice
import android.view.View
import android.view.animation.Animation
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Each click starts anim on the captured view, not on the clicked v.
 */
fun ClickActionListener(view: View, anim: Animation?): View.OnClickListener {
    return object : View.OnClickListener {
        override fun onClick(v: View) {
            view.startAnimation(anim)
        }
    }
}

fun ClickActionListener(view: DeviceViewHolder, device: WifiP2pDevice): View.OnClickListener {
    return object : View.OnClickListener {
        override fun onClick(v: View) {
            view.onItemClick(device)
        }
    }
}

fun ClickActionListener(state: WalkieTalkieEvent, fragment: WalkieTalkieFragment): View.OnClickListener {
    return object : View.OnClickListener {
        override fun onClick(v: View) {
            // The cast throws ClassCastException if state is not a ChannelFormedEvent.
            fragment.apply {
                (state as ChannelFormedEvent).let { it ->
                    if (it.mode is WalkieTalkieMode.PushToTalk) {
                        val audioManager =
                            (requireContext().getSystemService(Context.AUDIO_SERVICE) as AudioManager)
                        val audioDevices =
                            audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS)

                        // A wired or Bluetooth headset lets the mode switch go ahead
                        for (device in audioDevices) {
                            // One matching output ends the let block early, so the dialog is
                            // skipped and control reaches the toggle below.
                            if (device.type == AudioDeviceInfo.TYPE_WIRED_HEADPHONES ||
                                device.type == AudioDeviceInfo.TYPE_WIRED_HEADSET ||
                                device.type == AudioDeviceInfo.TYPE_BLUETOOTH_SCO ||
                                device.type == AudioDeviceInfo.TYPE_BLUETOOTH_A2DP
                            ) {
                                return@let
                            }
                        }

                        val ctx: Context = requireContext();
                        MaterialAlertDialogBuilder(ctx)
                            .setTitle(R.string.push_to_talk_warning)
                            .setPositiveButton(android.R.string.ok, null)
                            .create().show()
                        // This leaves onClick entirely, so the service keeps push-to-talk.
                        return
                    }
                }

                // The headset check read the state's mode, while this toggle reads the service's
                // own mode; a null service makes the click do nothing more.
                service?.apply {
                    if(mode is WalkieTalkieMode.PushToTalk) {
                        useBluetoothMicrophone()
                        mode = WalkieTalkieMode.OpenMic
                        // A held job blocks a second launch, so repeated toggles don't start two
                        // recorders.
                        if (serviceScope == null) {
                            serviceScope = lifecycleScope.launch(Dispatchers.Default) { startRecording() }
                        }
                    } else if(mode is WalkieTalkieMode.OpenMic) {
                        mode = WalkieTalkieMode.PushToTalk
                        // The local copy lets the null check smart-cast before cancel.
                        val um = serviceScope
                        if (um != null) {
                            um.cancel()
                            serviceScope = null
                        }
                    }
                    // Runs after mode has already changed, on lifecycleScope's main dispatcher.
                    lifecycleScope.launch { switchMode() }
                }
            }

        }
    }
}

/**
 * The click listener of the app's Java screens; [kind] picks the job: 2, a device row opens that
 * device (owner DeviceViewHolder, argument its WifiP2pDevice); 3, the talk screen's mode button
 * toggles push-to-talk and open mic (owner the channel state, argument WalkieTalkieFragment).
 */
class ClickActionListener(private val owner: Any, private val kind: Int, private val argument: Any?) :
    View.OnClickListener {
    /**
     * Chosen once at construction: kinds other than 2 and 3 throw AssertionError, and wrong owner
     * or argument types throw ClassCastException here, not at click time.
     */
    private val listener: View.OnClickListener = when (kind) {
        2 -> ClickActionListener(owner as DeviceViewHolder, argument as WifiP2pDevice)
        3 -> ClickActionListener(owner as WalkieTalkieEvent, argument as WalkieTalkieFragment)
        else -> throw AssertionError(kind)
    }

    override fun onClick(v: View) = listener.onClick(v)
}
