package app.core;

import android.util.Log;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;

/**
 * Sends one batch of 16-bit samples as a single UDP datagram to the host on port 52026.
 */
public final class AudioUdpSender extends h6.g_2 implements o6.p_2 {
    public final String host;
    public final short[] samples;
    public Object scope;
    public final WalkieNetwork owner;

    public AudioUdpSender(String str, short[] samples, WalkieNetwork walkieNetwork, f6.d_2 completion) {
        this.host = str;
        this.samples = samples;
        this.owner = walkieNetwork;
        super(2, completion);
    }

    @Override
    public final Object j(Object obj, Object obj2) {
        y6.w_2 coroutineScope = (y6.w_2) obj;
        return ((AudioUdpSender) n((f6.d_2) obj2, coroutineScope)).q(b6.k.a);
    }

    @Override
    public final f6.d_2 n(f6.d_2 completion, Object obj) {
        AudioUdpSender walkieNetwork_sendAudioData_1 = new AudioUdpSender(this.host, this.samples, this.owner, completion);
        walkieNetwork_sendAudioData_1.scope = obj;
        return walkieNetwork_sendAudioData_1;
    }

    @Override
    public final Object q(Object obj) {
        short[] sArr = this.samples;
        g6.a_2 suspended = g6.a_2.COROUTINE_SUSPENDED;
        h3.a_2.x(obj);
        y6.w_2 coroutineScope = (y6.w_2) this.scope;
        String host = this.host;
        Object obj2 = null;
        Log.d(com.bumptech.glide.c_2.n(coroutineScope), "sendAudioData " + host);
        try {
            // Two bytes per sample. Example: 480 samples give a 960-byte payload.
            ByteBuffer byteBufferAllocate = ByteBuffer.allocate(sArr.length * 2);
            for (short s : sArr) {
                // putShort uses the buffer's order at the time of each put, which starts as
                // big-endian.
                byteBufferAllocate.putShort((short) s);
            }
            DatagramSocket datagramSocket = this.owner.socket;
            // With no socket nothing is sent and null is returned.
            if (datagramSocket != null) {
                Charset charset = WalkieNetwork.CHARSET;
                byte[] bytes = byteBufferAllocate.order(WalkieNetwork.BYTE_ORDER).array();
                int size = sArr.length * 2;
                // Resolving the host may block on a name lookup. Lookup and send failures both end
                // in the catch.
                InetAddress byName = InetAddress.getByName(host);
                datagramSocket.send(new DatagramPacket(bytes, size, byName, 52026));
                obj2 = b6.k.a;
            }
            return obj2;
        } catch (Exception e) {
            int logResult = Log.e(com.bumptech.glide.c_2.n(coroutineScope), "send failed " + e);
            return new Integer(logResult);
        }
    }
}
