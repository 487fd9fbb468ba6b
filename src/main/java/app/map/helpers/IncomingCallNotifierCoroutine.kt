/*
 * Posts an ongoing, maximum-priority incoming-call notification whose tap and full-screen intent
 * both open IncomingActivity with the caller's details. The Triple holds the caller UserInfo, the
 * peer address string and the call type. These are packed into one Bundle that travels as the
 * "bundle" extra, and the caller is read back from that Bundle to build the notification text. On
 * Android O and later, the "incoming_calls" channel is created with ringtone audio before posting,
 * and the builder uses the same channel ID.
 */
package app.map.helpers

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.priretia.bluetoothlive.R
import com.priretia.bluetoothlive.model.CallType
import com.priretia.bluetoothlive.model.UserInfo
import com.priretia.bluetoothlive.model.getIconName
import com.priretia.bluetoothlive.ui.handshake.IncomingActivity
import com.priretia.bluetoothlive.ui.map.MapsActivity

class IncomingCallNotifierCoroutine(val activity: MapsActivity) : suspend (Triple<UserInfo, String, CallType>) -> Unit {
    override suspend fun invoke(callInfo: Triple<UserInfo, String, CallType>) {
                    val by = callInfo.first
                    val peerInetAddress = callInfo.second
                    val callType = callInfo.third
                    // The keys "peerInetAddress", "by" and "callType" must match what
                    // IncomingActivity reads from the "bundle" extra.
                    val bundle = Bundle().apply {
                        putSerializable("peerInetAddress", peerInetAddress)
                        putSerializable("by", by)
                        putSerializable("callType", callType)
                    }
                    Log.i(com.bumptech.glide.c_2.n(CallNotifier), "showIncomingCallNotification")

                    val fullScreenIntent = Intent(Intent.ACTION_MAIN, null).apply {
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_NO_USER_ACTION
                        setClass(activity, IncomingActivity::class.java)
                        putExtra("bundle", bundle)
                    }

                    // Request code 1 with FLAG_UPDATE_CURRENT reuses one PendingIntent and
                    // replaces its extras, so the latest call's bundle is the one delivered.
                    // Android 12 (S) and later require an explicit mutability flag, so
                    // FLAG_IMMUTABLE is added there.
                    val fullScreenPendingIntent = PendingIntent.getActivity(
                        activity,
                        1,
                        fullScreenIntent,
                        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                        else PendingIntent.FLAG_UPDATE_CURRENT
                    )

                    val userInfo: UserInfo = bundle.getSerializable("by") as UserInfo
                    val builder = NotificationCompat.Builder(activity, "incoming_calls")
                        .apply {
                            setOngoing(true)
                            setSmallIcon(R.mipmap.ic_launcher_round)
                            val activity2 = activity
                            val string = activity2.getString(R.string.incoming_call_notification_title)
                            setContentTitle(string)
                            val activity1 = activity
                            val itemID = userInfo.getIconName()
                            val string1 = activity1.getString(R.string.incoming_call_notification_body, itemID)
                            setContentText(string1)
                            setPriority(NotificationCompat.PRIORITY_MAX)
                            setContentIntent(fullScreenPendingIntent)
                            // Passing true asks the system to launch the full-screen activity even
                            // while the device is in use, instead of only showing a heads-up.
                            setFullScreenIntent(fullScreenPendingIntent, true)
                        }

                    val notification = builder.build()
                    // FLAG_INSISTENT makes the notification sound repeat until the notification is
                    // cancelled or the user opens the notification shade.
                    notification.flags = notification.flags or Notification.FLAG_INSISTENT
                    val notificationManager = NotificationManagerCompat.from(activity)

                    // If a channel with this ID already exists, creating it again does not change
                    // its sound or importance. These settings therefore apply only the first time
                    // the channel is created.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        val channel = NotificationChannel(
                            "incoming_calls",
                            activity.getString(R.string.default_notification_channel_id),
                            NotificationManager.IMPORTANCE_HIGH
                        )
                        val defaultRingtoneUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE)
                        val build = AudioAttributes.Builder()
                            .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
                            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                            .build()
                        channel.setSound(defaultRingtoneUri, build)
                        notificationManager.createNotificationChannel(channel)
                    }
                    // A fixed ID makes each new incoming call replace the previous notification
                    // rather than stack beside it.
                    val notificationId = 999
                    notificationManager.notify(notificationId, notification)
                }
}
