/*
 * Builds the accept-button listener of the incoming-call screen. A click sends AcceptCall with
 * viewModel.me to the peer, then packs the call direction, peer address, icon name and guid into a
 * bundle. It then opens the video or voice call screen for callType in a new task and finishes the
 * incoming screen. Any exception along the way is recorded to Crashlytics and stops the rest of
 * the click.
 */
package app.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.priretia.bluetoothlive.model.CallDirection
import com.priretia.bluetoothlive.model.CallType
import com.priretia.bluetoothlive.model.IncomingCallPacket
import com.priretia.bluetoothlive.model.iconName
import com.priretia.bluetoothlive.ui.call.VideoCallActivity
import com.priretia.bluetoothlive.ui.call.VoiceCallActivity
import com.priretia.bluetoothlive.ui.handshake.IncomingActivity

// The call screens' accept button (the map/call set, outside the walkie-talkie build), moved here
// from ClickActionListener.kt.

fun ClickActionListener(view: IncomingActivity, callType: CallType): View.OnClickListener {
    return object : View.OnClickListener {
        override fun onClick(v: View) {
            view.apply {
                try {
                    // Sent before any navigation: if sending throws, no call screen opens and this
                    // screen stays up.
                    viewModel.sendPacket(IncomingCallPacket.AcceptCall(viewModel.me))
                    val bundle = Bundle().apply {
                        putSerializable("callDirection", CallDirection.INCOMING)
                        putSerializable("peerInetAddress", viewModel.peerInetAddress)
                        putString("iconName", by.iconName)
                        putString("guid", by.guid)
                    }

                    // Any other call type still sends the accept packet but opens nothing and
                    // leaves this screen open.
                    when (callType) {
                        CallType.VIDEO -> {
                            val intent = Intent(this, VideoCallActivity::class.java).apply {
                                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                putExtra("bundle", bundle)
                            }
                            startActivity(intent)
                            // Finishing right after startActivity takes the incoming screen off
                            // the back stack once the call screen has been asked for.
                            finish()
                        }
                        CallType.VOICE -> {
                            val intent = Intent(this, VoiceCallActivity::class.java).apply {
                                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                putExtra("bundle", bundle)
                            }
                            startActivity(intent)
                            finish()
                        }
                        else -> {
                        }
                    }
                } catch (e: Exception) {
                    // The exception is recorded and not rethrown, so a failed click leaves the
                    // user on the incoming screen.
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }
        }
    }
}

