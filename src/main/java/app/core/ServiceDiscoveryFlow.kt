package app.core

import android.net.wifi.p2p.WifiP2pManager
import callbacks.ReleaseAction
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class ServiceDiscoveryFlow(val host: P2pController) : suspend (ProducerScope<*>) -> Unit {

    override suspend fun invoke(scope: ProducerScope<*>) {
        val controller = this.host

        val manager: WifiP2pManager? = controller.manager
        if (manager != null) {
            val channel = controller.channel
            val listener = ServiceResponseListener(scope, controller)
            // The service-response slot is null, so only TXT record callbacks reach the listener.
            // Discovery itself is not started here.
            manager.setDnsSdResponseListeners(channel, null, listener)
        }

        // Runs the release on close, whether or not the listener was set.
        val release = ReleaseAction(controller, 3)
        scope.awaitClose(release)
    }
}
