/*
 * Serves as a callbackFlow body that starts Wi-Fi P2P peer discovery. It listens for peer-list
 * change broadcasts through a WifiP2pReceiver tied to the producer scope until the scope closes.
 */
package app.core

import android.annotation.SuppressLint
import android.content.IntentFilter
import android.net.wifi.p2p.WifiP2pManager
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class PeerDiscoveryFlow(val host: P2pController) : suspend (ProducerScope<*>) -> Unit {

    @SuppressLint("MissingPermission")
    override suspend fun invoke(scope: ProducerScope<*>) {
        val controller = this.host
        val receiver = WifiP2pReceiver(scope, controller)

        val manager: WifiP2pManager? = controller.manager
        // Without a manager, no discovery is started, but the receiver below is still registered.
        if (manager != null) {
            val channel = controller.channel
            val listener = PeerConnectListener("discoverPeers", 0)
            manager.discoverPeers(channel, listener)
        }

        val filter = IntentFilter()
        filter.addAction("android.net.wifi.p2p.PEERS_CHANGED")
        controller.context.registerReceiver(receiver, filter)

        // awaitClose runs this once the channel is closed, and it is given the receiver registered
        // above.
        val cleanup = TaskLambda(controller, 1, receiver)
        scope.awaitClose(cleanup)
    }
}
