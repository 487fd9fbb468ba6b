/*
 * Receives Java-serialized objects from UDP datagrams on one port and emits each one, paired with
 * the sender's IP address, to a flow collector. Binding the port is retried every two seconds
 * until it succeeds or the coroutine is cancelled, and reads use a two-second timeout so
 * cancellation is checked between them. A corrupted or disallowed datagram makes the socket get
 * reopened. Any other error is recorded to Crashlytics and ends the loop, and the finally block
 * closes whichever socket is current.
 */
package app.core

import android.util.Log
import com.priretia.bluetoothlive.R
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.io.ObjectInputStream
import java.io.ObjectStreamClass
import java.io.StreamCorruptedException
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.SocketException
import java.net.SocketTimeoutException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.isActive
import kotlin.coroutines.coroutineContext

class DiscoveryListener(
    private val port: Int,
    private val host: WalkieNetwork
) : suspend (FlowCollector<Pair<Any, String>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Pair<Any, String>>) {
        var socket: DatagramSocket? = null
        val tag = com.bumptech.glide.LogTags.tagOf(collector)
        try {
            while (coroutineContext.isActive) {
                try {
                    socket = DatagramSocket(port).apply {
                        soTimeout = 2000
                    }
                    break
                } catch (e: Exception) {
                    Log.e(tag, "init socket $port failed $e")
                    delay(2000)
                }
            }
            Log.i(tag, "init socket $port success")
            // Datagrams longer than this buffer are truncated. The stream reads the whole buffer,
            // but readObject stops at the end of the first object, so stale bytes after it are
            // ignored.
            val bytes = ByteArray(8192)
            val packet = DatagramPacket(bytes, bytes.size)
            while (coroutineContext.isActive) {
                try {
                    // Blocks for at most the 2000 ms timeout, so an idle socket falls into the
                    // empty SocketTimeoutException handler and the loop re-checks isActive.
                    socket?.receive(packet)
                    packet.data.toString()
                    val receivedObject = object : ObjectInputStream(bytes.inputStream()) {
                        // Only the app's packet classes and the Java and Kotlin types they hold are
                        // read; any other class makes the datagram count as corrupted.
                        override fun resolveClass(desc: ObjectStreamClass): Class<*> {
                            if (PACKET_PACKAGES.none { desc.name.startsWith(it) }) {
                                throw StreamCorruptedException("not a packet class: ${desc.name}")
                            }
                            return super.resolveClass(desc)
                        }
                    }.readObject()
                    if (receivedObject != null) {
                        collector.emit(
                            Pair(
                                receivedObject,
                                packet.address.hostAddress!!
                            )
                        )
                    }
                } catch (ignored: SocketTimeoutException) {
                } catch (e: StreamCorruptedException) {
                    // A corrupted datagram makes the socket get reopened
                    if (coroutineContext.isActive) {
                        // Closing first frees the port so the rebind below can take it again.
                        if (socket != null && !socket.isClosed) {
                            socket.close()
                        }
                        try {
                            socket = DatagramSocket(port).apply {
                                soTimeout = 2000
                            }
                        } catch (e: SocketException) {
                            // If rebinding fails, socket still points to the closed one, so the
                            // next receive throws a SocketException, which the generic handler
                            // records before ending the loop.
                            host.eventBus.post(
                                DisplayMessage(
                                    host.context.getString(R.string.error_creating_discovery_socket_s)
                                )
                            )
                        }
                    }
                } catch (e: Exception) {
                    // A CancellationException from emit also lands here; the isActive check keeps
                    // it from being recorded, and the loop still ends.
                    if (coroutineContext.isActive) {
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }
                    break
                }
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        } finally {
            if (socket != null && !socket.isClosed) {
                socket.close()
                Log.i(tag, "socket $port closed")
            }
        }
    }

    private companion object {
        /**
         * Prefixes are matched against each class name. The trailing dots stop a name such as
         * java.utilx from passing as java.util., and "[" admits array class names.
         */
        val PACKET_PACKAGES = listOf("com.priretia.bluetoothlive.model.", "java.lang.", "java.util.", "kotlin.collections.", "[")
    }
}
