/*
 * Sends one WalkieStatusPacket as UTF-8 JSON in a single datagram to the given host on port 52025,
 * using the WalkieNetwork socket. It yields Unit after a send, null when there is no socket, and
 * the Log.e return value when an Exception is thrown.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

import android.util.Log;

import com.priretia.bluetoothlive.model.WalkieStatusPacket;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.charset.Charset;

public final class WalkieStatusSender extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object result;
    public final String address;
    public final WalkieStatusPacket packet;
    public final WalkieNetwork manager;

    public WalkieStatusSender(String address, WalkieStatusPacket walkieStatusPacket, WalkieNetwork walkieNetwork, Continuation continuation) {
        super(2, continuation);
        this.address = address;
        this.packet = walkieStatusPacket;
        this.manager = walkieNetwork;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((WalkieStatusSender) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        WalkieStatusSender walkieStatusSender = new WalkieStatusSender(this.address, this.packet, this.manager, continuation);
        walkieStatusSender.result = obj;
        return walkieStatusSender;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // result holds the CoroutineScope that withContext hands in, used here only for the log
        // tags.
        CoroutineScope coroutineScope = (CoroutineScope) this.result;
        Log.d(com.bumptech.glide.LogTags.tagOf(coroutineScope), "sendWalkieStatusPacket " + this.address);
        try {
            String json = this.packet.toJson();
            Charset charset = WalkieNetwork.CHARSET;
            byte[] bytes = json.getBytes(WalkieNetwork.CHARSET);
            Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
            DatagramSocket datagramSocket = this.manager.socket;
            if (datagramSocket != null) {
                // getByName may do a blocking name lookup; the whole JSON goes in one datagram, so
                // a payload too large for UDP fails here and is logged below.
                datagramSocket.send(new DatagramPacket(bytes, bytes.length, InetAddress.getByName(this.address), 52025));
                return Unit.INSTANCE;
            }
            // With no socket nothing is sent or logged, and the caller gets null.
            return null;
        } catch (Exception e) {
            return new Integer(Log.e(com.bumptech.glide.LogTags.tagOf(coroutineScope), "send failed " + e));
        }
    }
}
