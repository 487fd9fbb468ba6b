package app.core;

import android.util.Log;

/**
 * Logs each received packet. The log line is the only effect.
 */
public final class P2pPacketLogger extends h6.g_2 implements o6.p_2 {
    
    public Object packet;
    public final WalkieNetwork scope;

    public P2pPacketLogger(WalkieNetwork scope, f6.d_2 completion) {
        this.scope = scope;
        super(2, completion);
    }

    @Override
    public final Object j(Object obj, Object obj2) {
        b6.e_2 receivedPacket = (b6.e_2) obj;
        // A new instance per packet, so the stored packet is not shared between runs.
        P2pPacketLogger logger = (P2pPacketLogger) n((f6.d_2) obj2, receivedPacket);
        b6.k unit = b6.k.a;
        logger.q(unit);
        return unit;
    }

    @Override
    public final f6.d_2 n(f6.d_2 completion, Object obj) {
        P2pPacketLogger logger = new P2pPacketLogger(this.scope, completion);
        logger.packet = obj;
        return logger;
    }

    @Override
    public final Object q(Object obj) {
        g6.a_2 suspended = g6.a_2.COROUTINE_SUSPENDED;
        h3.a_2.x(obj);
        b6.e_2 packet = (b6.e_2) this.packet;
        Log.i(com.bumptech.glide.c_2.n(this.scope), "p2p packet received: " + packet);
        return b6.k.a;
    }
    
}
