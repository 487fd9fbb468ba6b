/*
 * Suspend callback for a Wi-Fi P2P connection: it collects the repository's observed connection
 * flow with a CallSetupSender carrying that connection info and call type.
 */
package app.p2p

import android.net.wifi.p2p.WifiP2pInfo
import com.priretia.bluetoothlive.model.CallType

class ConnectionCallCoroutine(
    private val repository: NetworkServices,
    private val callType: CallType,
) : suspend (WifiP2pInfo) -> Unit {
    override suspend fun invoke(info: WifiP2pInfo) {
        val flow = repository.connection.observe(com.bumptech.glide.c_2.n(repository))
        val sender = CallSetupSender(repository, info, callType)
        B6.B_2(flow).collect(sender)
    }
}
