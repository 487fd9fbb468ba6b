package app.core

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.SocketTimeoutException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.isActive

/**
 * Flow body of WalkieNetwork's UDP receivers: binds [port] (retrying every 2 s while it is taken)
 * and emits each datagram as Pair(its bytes, the sender's ip) until the collection is cancelled.
 * The 2 s receive timeout lets cancellation be noticed; the socket is closed at the end.
 */
class PacketReceiver(
    private val port: Int,
    private val host: WalkieNetwork,
) : suspend (FlowCollector<Pair<ByteArray, String>>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Pair<ByteArray, String>>) {
        var socket: DatagramSocket? = null
        val tag = com.bumptech.glide.LogTags.tagOf(host)
        try {
            while (coroutineContext.isActive && socket == null) {
                try {
                    socket = DatagramSocket(port).apply { soTimeout = 2000 }
                } catch (e: Exception) {
                    Log.e(tag, "init socket $port failed $e")
                    delay(2000)
                }
            }
            Log.i(tag, "init socket $port success")
            // 65507 bytes is the largest UDP payload over IPv4.
            val bytes = ByteArray(65507)
            val packet = DatagramPacket(bytes, bytes.size)
            while (coroutineContext.isActive) {
                try {
                    packet.length = bytes.size
                    socket?.receive(packet) ?: break
                    val sender = packet.address?.hostAddress ?: continue
                    collector.emit(Pair(packet.data.copyOf(packet.length), sender))
                } catch (ignored: SocketTimeoutException) {
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            if (coroutineContext.isActive) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        } finally {
            if (socket != null && !socket.isClosed) {
                socket.close()
                Log.i(tag, "socket $port closed")
            }
        }
    }
}
