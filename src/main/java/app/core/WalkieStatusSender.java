package app.core;

import android.util.Log;

import com.priretia.bluetoothlive.model.WalkieStatusPacket;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.charset.Charset;

/**
 * Sends this.packet as JSON in one UDP datagram to this.address on port 52025, the same port
 * observeStatuses listens on.
 */
public final class WalkieStatusSender extends h6.g_2 implements o6.p_2 {
    public Object result;
    public final String address;
    public final WalkieStatusPacket packet;
    public final WalkieNetwork manager;

    public WalkieStatusSender(String address, WalkieStatusPacket walkieStatusPacket, WalkieNetwork walkieNetwork, f6.d_2 continuation) {
        super(2, continuation);
        this.address = address;
        this.packet = walkieStatusPacket;
        this.manager = walkieNetwork;
    }

    @Override
    public final Object j(Object obj, Object obj2) {
        return ((WalkieStatusSender) n((f6.d_2) obj2, (y6.w_2) obj)).q(b6.k.a);
    }

    @Override
    public final f6.d_2 n(f6.d_2 continuation, Object obj) {
        WalkieStatusSender walkieStatusSender = new WalkieStatusSender(this.address, this.packet, this.manager, continuation);
        // The argument is kept in result; q casts it back to y6.w_2 and uses it for the log tag.
        walkieStatusSender.result = obj;
        return walkieStatusSender;
    }

    @Override
    public final Object q(Object obj) {
        g6.a_2 coroutineSingletons = g6.a_2.COROUTINE_SUSPENDED;
        h3.a_2.x(obj);
        y6.w_2 coroutineScope = (y6.w_2) this.result;
        Log.d(com.bumptech.glide.c_2.n(coroutineScope), "sendWalkieStatusPacket " + this.address);
        try {
            String json = this.packet.toJson();
            Charset charset = WalkieNetwork.CHARSET;
            byte[] bytes = json.getBytes(WalkieNetwork.CHARSET);
            p6.h_2.d("getBytes(...)", bytes);
            DatagramSocket datagramSocket = this.manager.socket;
            // The socket is null when the WalkieNetwork constructor could not create it; then
            // nothing is sent and null is returned.
            if (datagramSocket != null) {
                datagramSocket.send(new DatagramPacket(bytes, bytes.length, InetAddress.getByName(this.address), 52025));
                return b6.k.a;
            }
            return null;
        } catch (Exception e) {
            return new Integer(Log.e(com.bumptech.glide.c_2.n(coroutineScope), "send failed " + e));
        }
    }
}
