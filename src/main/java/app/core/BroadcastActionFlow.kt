/*
 * Serves as a callbackFlow body that watches one broadcast action. Each matching Intent goes to
 * the callback, and the receiver stays registered until the producer scope closes.
 */
package app.core

import android.content.Intent
import android.content.IntentFilter
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class BroadcastActionFlow(
    val host: P2pController,
    val action: String,
    val callback: (Intent) -> Any?
) : suspend (ProducerScope<*>) -> Unit {

    override suspend fun invoke(scope: ProducerScope<*>) {
        val onReceive = this.callback
        val actionName = this.action
        val receiver = ActionReceiver(actionName, onReceive, scope)

        val controller = this.host
        val context = controller.context
        val filter = IntentFilter()
        filter.addAction(actionName)
        context.registerReceiver(receiver, filter)

        // awaitClose runs this once the channel is closed or cancelled, and it is given the
        // receiver registered above.
        val cleanup = TaskLambda(controller, 2, receiver)
        scope.awaitClose(cleanup)
    }
}
