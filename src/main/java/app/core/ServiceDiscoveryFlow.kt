/*
 * Serves as a callbackFlow body that installs a DNS-SD TXT-record listener, bound to the producer
 * scope, on the Wi-Fi P2P manager and then suspends until the scope closes.
 */
package app.core

import android.net.wifi.p2p.WifiP2pManager
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class ServiceDiscoveryFlow(val host: P2pController) : suspend (ProducerScope<*>) -> Unit {

    override suspend fun invoke(scope: ProducerScope<*>) {
        val controller = this.host

        val manager: WifiP2pManager? = controller.manager
        if (manager != null) {
            val channel = controller.channel
            val listener = PeerTxtRecordListener(scope, controller)
            // With a null service-response listener, only TXT records reach the flow, and with no
            // manager, nothing is installed.
            manager.setDnsSdResponseListeners(channel, null, listener)
        }

        val release = TaskLambda(controller, 3, null)
        scope.awaitClose(release)
    }
}
