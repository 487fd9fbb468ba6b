/*
 * Forwards service bind and unbind callbacks to an owner chosen by kind. Kinds 0 and 2 log through
 * the owner's logger and post a task to the owner's handler, so the work runs on that handler's
 * thread rather than inside the callback. Any other kind stores a Messenger over the binder in the
 * target's x, moves the messages waiting in its deque y into a list and sends them from a
 * coroutine in context w. Disconnecting clears x.
 */
package connection

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import android.os.Message
import android.os.Messenger
import android.util.Log
import com.google.android.gms.internal.ads.Ad
import java.util.concurrent.LinkedBlockingDeque
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import session.SessionConnectionAdapter
import session.SessionDisconnectTask
import sessionclient.DrainedMessagesSender
import tasks.SessionConnectTask

/**
 * Library code that R8 merged into ServiceConnectionAdapter: kinds 0 and 2 are Play Core's service
 * connections (app update, in-app review) and the other kinds Firebase Sessions' SessionLifecycleClient
 * connection. Nothing in the app creates them; split off from the app's kind 1 and left out of the build.
 */
class MergedServiceConnections(
    val target: Any,
    val kind: Int
) : ServiceConnection {

    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        // kind is fixed at construction, so an instance always takes the same branch in both
        // callbacks.
        when (kind) {
            0 -> {
                val outer = target as ConnectionOwner

                outer.logger.log(
                    "ServiceConnectionImpl.onServiceConnected(%s)",
                    name
                )

                // The binder is handed to ConnectTask together with this connection; it is not
                // used here directly.
                outer.handler().post(ConnectTask(this, service))
            }

            2 -> {
                val outer = target as SessionConnectionAdapter

                outer.logger.log(
                    "ServiceConnectionImpl.onServiceConnected(%s)",
                    name
                )

                outer.handler().post(SessionConnectTask(this, service))
            }

            else -> {
                val client = target as Ad

                Log.d(
                    "SessionLifecycleClient",
                    "Connected to SessionLifecycleService. Queue size ${(client.y as LinkedBlockingDeque<*>).size}"
                )

                // Set before the drain and launch, so the Messenger is already in place when
                // DrainedMessagesSender runs.
                client.x = Messenger(service)

                // drainTo moves the queued messages into the list and removes them from the deque;
                // with nothing queued, the list is empty.
                val drained = java.util.ArrayList<Message>()
                (client.y as LinkedBlockingDeque<*>).drainTo(drained)

                CoroutineScope(client.w as CoroutineContext).launch(
                    block = DrainedMessagesSender(client, drained, null)
                )
            }
        }
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        when (kind) {
            0 -> {
                val outer = target as ConnectionOwner

                outer.logger.log(
                    "ServiceConnectionImpl.onServiceDisconnected(%s)",
                    name
                )

                outer.handler().post(DisconnectTask(this, 1))
            }

            2 -> {
                val outer = target as SessionConnectionAdapter

                outer.logger.log(
                    "ServiceConnectionImpl.onServiceDisconnected(%s)",
                    name
                )

                outer.handler().post(SessionDisconnectTask(this, 1))
            }

            else -> {
                val client = target as Ad

                Log.d(
                    "SessionLifecycleClient",
                    "Disconnected from SessionLifecycleService"
                )

                // Only the Messenger is dropped; the deque y is left as it is.
                client.x = null
            }
        }
    }
}
