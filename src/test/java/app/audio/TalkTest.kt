/*
 * Exercises a hosted channel's audio in both directions and the session time limit. Each instance
 * writes a sample ramp to a temporary file and points the audio.engine system properties at it and
 * at an empty speaker file. inChannel then hosts "Alpha" and joins the peer. Outgoing audio is
 * checked by collecting the peer's UDP datagrams on 52026. Incoming audio is checked by sending
 * datagrams from the peer and reading the speaker file back. Both files hold little-endian
 * samples, while the wire carries big-endian ones.
 */
package app.audio

import android.view.MotionEvent
import android.view.View
import app.audio.ChannelTestSupport.alertTitle
import app.audio.ChannelTestSupport.await
import app.audio.ChannelTestSupport.awaitStatus
import app.audio.ChannelTestSupport.awaitDatagram
import app.audio.ChannelTestSupport.datagramsWithin
import app.audio.ChannelTestSupport.hostChannel
import app.audio.ChannelTestSupport.idle
import app.audio.ChannelTestSupport.joinPeer
import app.audio.ChannelTestSupport.peerJoiner
import app.audio.ChannelTestSupport.shownAlert
import app.audio.ChannelTestSupport.startApp
import app.audio.ChannelTestSupport.talkScreen
import app.audio.ChannelTestSupport.text
import app.audio.ChannelTestSupport.touch
import com.aghajari.waveanimation.AXWaveView
import com.priretia.bluetoothlive.R
import com.priretia.bluetoothlive.model.WalkieStatusPacket
import com.priretia.bluetoothlive.ui.MainActivity
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.Peer
import testing.ServiceHost
import java.io.ByteArrayOutputStream
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.Duration

/**
 * Talking in a channel: this device hosts "Alpha" from the launcher and a [Peer] has
 * joined it. The stand-in microphone and speaker are files (audio.engine.mic.file,
 * audio.engine.speaker.file); audio travels as 16-bit big-endian PCM datagrams on UDP 52026.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ServiceHost::class, ServiceHost.OfService::class])
class TalkTest {
    private val peer = Peer()
    private val mic = File.createTempFile("mic", ".pcm").apply { deleteOnExit() }
    private val speaker = File.createTempFile("speaker", ".pcm").apply { deleteOnExit() }

    /** 5 s of a 48 kHz mono ramp, stored little-endian as the stand-in microphone reads it. */
    private val micSamples = ShortArray(48_000 * 5) { ((it * 37) % 20_000 - 10_000).toShort() }

    init {
        // The properties are set in init, before any test calls startApp, so they are in place
        // when the channel's audio starts.
        mic.writeBytes(bytes(micSamples, ByteOrder.LITTLE_ENDIAN))
        System.setProperty("audio.engine.mic.file", mic.path)
        System.setProperty("audio.engine.speaker.file", speaker.path)
    }

    @After
    fun tearDown() {
        ServiceHost.stopAll()
        peer.close()
    }

    @Test
    fun heldTalkButtonSendsTheMicrophoneToThePeer() {
        val activity = inChannel()
        val talk = talkScreen(activity).findViewById<View>(R.id.button_talk)!!
        touch(talk, MotionEvent.ACTION_DOWN)
        val sent = ByteArrayOutputStream()
        // The loop counts bytes rather than datagrams: ten chunks are 19200 bytes, or 200 ms at 48
        // kHz, however many chunks each datagram carries.
        while (sent.size() < 10 * CHUNK_BYTES) {
            val datagram = awaitDatagram(peer, 52026)
            assertEquals(Peer.HOST_IP, datagram.from)
            sent.write(datagram.bytes)
        }
        // The outgoing level drives this device's own wave.
        await { talkScreen(activity).findViewById<AXWaveView>(R.id.wave_self)!!.amplitude > 0f }
        touch(talk, MotionEvent.ACTION_UP)
        // Chunk by chunk, in order, from the microphone file's start.
        val expected = bytes(micSamples, ByteOrder.BIG_ENDIAN)
        // The last datagram can go past ten chunks, so the expected ramp is cut to the exact
        // length received. The ramp starts at sample 0 (-10000, then -9963), so a lost or
        // reordered chunk shows up as a mismatch.
        assertArrayEquals(expected.copyOf(sent.size()), sent.toByteArray())
        // Released, the sending stops (a chunk already on its way may still arrive).
        datagramsWithin(peer, 52026, 200)
        assertEquals(0, datagramsWithin(peer, 52026, 500).size)
    }

    @Test
    fun peerAudioIsPlayedWithTheSpeakersName() {
        val activity = inChannel()
        // One chunk of exactly CHUNK_BYTES. Sample 0 is -5000 and sample 959 is 959 * 11 - 5000 =
        // 5549.
        val chunk = ShortArray(960) { (it * 11 - 5_000).toShort() }
        var next = 0L
        await {
            // Repeated until played: the receiver may still be binding its port.
            if (System.nanoTime() > next) {
                peer.send(52026, Peer.HOST_IP, bytes(chunk, ByteOrder.BIG_ENDIAN))
                // The next send is due 500 ms later (500,000,000 ns), so a port bound late still
                // gets a copy.
                next = System.nanoTime() + 500_000_000
            }
            // All three must hold at once: a full chunk written to the speaker, the peer's name
            // shown and the wave for others moving.
            speaker.length() >= CHUNK_BYTES && text(talkScreen(activity), R.id.text_speaker_name) == peerJoiner.name &&
                talkScreen(activity).findViewById<AXWaveView>(R.id.wave_others)!!.amplitude > 0f
        }
        assertEquals(View.VISIBLE, talkScreen(activity).findViewById<View>(R.id.text_speaker_name)!!.visibility)
        // The peer sent big-endian, and the speaker file must hold the same samples little-endian.
        // Only the first chunk is compared, because resends may have appended more.
        assertArrayEquals(bytes(chunk, ByteOrder.LITTLE_ENDIAN), speaker.readBytes().copyOf(CHUNK_BYTES))
    }

    @Test
    fun withoutFreeTimeTheSessionIsLimitedToTenMinutes() {
        val activity = inChannel()
        val countdown = talkScreen(activity).findViewById<View>(R.id.text_count_down)!!
        assertEquals(View.VISIBLE, countdown.visibility)
        // The countdown may already have ticked when read, so anything from 10:00 down to 09:00
        // passes. The current text doubles as the failure message.
        assertTrue(text(talkScreen(activity), R.id.text_count_down), text(talkScreen(activity), R.id.text_count_down).matches(Regex("10:00|09:[0-5][0-9]")))

        // idle is given 10 minutes as 600,000 ms, so the session limit is reached in scheduler
        // time, not real time.
        idle(Duration.ofMinutes(10).toMillis())
        await { shownAlert() != null }
        assertEquals(activity.getString(R.string.channel_closed_title), alertTitle(shownAlert()!!))
        // Closing the channel also dismisses the peer.
        awaitStatus(peer) { it is WalkieStatusPacket.Dismiss }
    }

    private fun inChannel(): MainActivity {
        val activity = startApp()
        hostChannel(activity, "Alpha")
        joinPeer(peer, activity)
        return activity
    }

    private fun bytes(samples: ShortArray, order: ByteOrder): ByteArray =
        ByteBuffer.allocate(samples.size * 2).order(order).apply { samples.forEach { putShort(it) } }.array()

    companion object {
        /** One 20 ms chunk at 48 kHz: 960 samples of 2 bytes. */
        const val CHUNK_BYTES = 1920
    }
}
