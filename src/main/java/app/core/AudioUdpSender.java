/*
 * Encodes a block of 16-bit samples as one UDP datagram and sends it to a single host on port
 * 52026 through the owner's shared socket. invoke goes through create, which stores the
 * CoroutineScope receiver, then runs invokeSuspend and returns whatever it produces. The result is
 * Unit after a send, null when the owner has no socket, and the boxed return value of the log call
 * when anything throws.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

import android.util.Log;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;

public final class AudioUdpSender extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String host;
    public final short[] samples;
    public Object scope;
    public final WalkieNetwork owner;

    /** The form Kotlin callers use; run it as a `suspend CoroutineScope.() -> Any?` (e.g. with withContext). */
    public AudioUdpSender(String str, short[] samples, WalkieNetwork walkieNetwork) {
        this(str, samples, walkieNetwork, null);
    }

    public AudioUdpSender(String str, short[] samples, WalkieNetwork walkieNetwork, Continuation completion) {
        super(2, completion);
        this.host = str;
        this.samples = samples;
        this.owner = walkieNetwork;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AudioUdpSender) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        AudioUdpSender walkieNetwork_sendAudioData_1 = new AudioUdpSender(this.host, this.samples, this.owner, completion);
        // The receiver is kept only as the source of the log tag.
        walkieNetwork_sendAudioData_1.scope = obj;
        return walkieNetwork_sendAudioData_1;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        short[] sArr = this.samples;
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        String host = this.host;
        Object obj2 = null;
        Log.d(com.bumptech.glide.LogTags.tagOf(coroutineScope), "sendAudioData " + host);
        try {
            // Two bytes per sample: 160 samples give a 320-byte buffer and the same payload length
            // below.
            ByteBuffer byteBufferAllocate = ByteBuffer.allocate(sArr.length * 2);
            for (short s : sArr) {
                byteBufferAllocate.putShort((short) s);
            }
            DatagramSocket datagramSocket = this.owner.socket;
            // With no socket, nothing is sent and the method returns null instead of failing.
            if (datagramSocket != null) {
                Charset charset = WalkieNetwork.CHARSET;
                byte[] bytes = byteBufferAllocate.order(WalkieNetwork.BYTE_ORDER).array();
                int size = sArr.length * 2;
                // The host is resolved on every send, so a lookup failure ends up in the catch
                // below.
                InetAddress byName = InetAddress.getByName(host);
                datagramSocket.send(new DatagramPacket(bytes, size, byName, 52026));
                obj2 = Unit.INSTANCE;
            }
            return obj2;
        } catch (Exception e) {
            int logResult = Log.e(com.bumptech.glide.LogTags.tagOf(coroutineScope), "send failed " + e);
            return new Integer(logResult);
        }
    }
}
