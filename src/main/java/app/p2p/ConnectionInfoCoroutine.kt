/*
 * Suspend callback for a Wi-Fi P2P connection: it collects the repository's observed connection
 * flow with a PurposeSender built from that connection info.
 */
package app.p2p

import android.net.wifi.p2p.WifiP2pInfo

class ConnectionInfoCoroutine(
    private val repository: NetworkServices,
) : suspend (WifiP2pInfo) -> Unit {
    override suspend fun invoke(info: WifiP2pInfo) {
        val flow = repository.connection.observe(com.bumptech.glide.c_2.n(repository))
        val sender = PurposeSender(repository, info)
        B6.B_2(flow).collect(sender)
    }
}
