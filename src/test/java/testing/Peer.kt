/*
 * Runs a Python peer script inside a separate network namespace and talks to it over its standard
 * input and output, one line per datagram. Construction brings the namespace up, starts the
 * script, and blocks until the script prints "ready". A daemon thread then parses each reported
 * datagram into received, which tests poll. The send functions write hex-encoded lines for the
 * script to send out, and close ends the process.
 */
package testing

import com.priretia.bluetoothlive.model.WalkieStatusPacket
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader
import java.io.PrintWriter
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * The other device of a walkie-talkie test: src/test/resources/peer.py in the network namespace
 * "walkiepeer" (scripts/peer-net.sh), at [IP]; this host is [HOST_IP]. It hears the app's UDP
 * ports 52025 and 52026 and sends what the test asks.
 */
class Peer : AutoCloseable {
    /**
     * One datagram the peer got: the port it arrived on, its sender, and its raw bytes; text reads
     * those bytes as UTF-8.
     */
    data class Datagram(val port: Int, val from: String, val bytes: ByteArray) {
        val text get() = String(bytes, Charsets.UTF_8)
    }

    private val process: Process
    private val input: PrintWriter
    /**
     * Filled only by the reader thread, in arrival order.
     */
    val received = LinkedBlockingQueue<Datagram>()

    init {
        // A nonzero exit from the script fails construction with its output.
        run("bash", File("scripts/peer-net.sh").absolutePath, "up")
        val script = File(Peer::class.java.getResource("/peer.py")!!.toURI()).absolutePath
        // The -u flag turns off Python's output buffering, so each line reaches the reader as soon
        // as the script prints it.
        process = ProcessBuilder("ip", "netns", "exec", "walkiepeer", "python3", "-u", script)
            .redirectError(ProcessBuilder.Redirect.INHERIT).start()
        // Autoflush is on, so each println reaches the script at once.
        input = PrintWriter(process.outputStream, true)
        val output = BufferedReader(InputStreamReader(process.inputStream))
        check(output.readLine() == "ready") { "the peer did not start" }
        // A daemon thread, so it does not keep the JVM alive after the tests.
        Thread {
            output.lineSequence().forEach { line ->
                val (port, from, hex) = line.split(" ")
                received.add(Datagram(port.toInt(), from, hex.chunked(2).map { it.toInt(16).toByte() }.toByteArray()))
            }
        }.apply { isDaemon = true }.start()
    }

    fun send(port: Int, to: String, bytes: ByteArray) {
        // %02x on a Byte prints its unsigned value, so -1 becomes "ff".
        input.println("$port $to ${bytes.joinToString("") { "%02x".format(it) }}")
    }

    /**
     * Status packets go as JSON to port 52025, by default on this host.
     */
    fun send(packet: WalkieStatusPacket, to: String = HOST_IP) = send(52025, to, packet.toJson().toByteArray())

    override fun close() {
        process.destroy()
        process.waitFor(5, TimeUnit.SECONDS)
    }

    companion object {
        const val IP = "10.77.0.2"
        const val HOST_IP = "10.77.0.1"

        private fun run(vararg command: String) {
            // Standard error is merged in, and all output is read before waitFor, so a full pipe
            // cannot stall the command.
            val p = ProcessBuilder(*command).redirectErrorStream(true).start()
            val out = p.inputStream.bufferedReader().readText()
            check(p.waitFor() == 0) { "${command.joinToString(" ")} failed: $out" }
        }
    }
}
