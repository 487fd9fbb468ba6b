package util

import java.net.DatagramSocket
import java.net.InetAddress

/**
 * The address of the Wi-Fi Direct group owner, where a guest sends its status packets. Android
 * gives the owner 192.168.49.1; the system property "walkie.groupOwnerIp" replaces it (tests
 * point it at this machine).
 */
val groupOwnerIp: String
    get() = System.getProperty("walkie.groupOwnerIp") ?: "192.168.49.1"

/**
 * The guest's own address in the group owner's network: the local address that traffic to the
 * owner leaves from (found by routing a UDP socket, nothing is sent), or null when there is no
 * route. The guest takes it as its joiner ip in connectToHost, the address the host and the other
 * joiners send to.
 */
fun getGroupOwnerAddress(): String? = try {
    DatagramSocket().use { socket ->
        socket.connect(InetAddress.getByName(groupOwnerIp), 52025)
        socket.localAddress?.takeUnless { it.isAnyLocalAddress }?.hostAddress
    }
} catch (e: Exception) {
    null
}
