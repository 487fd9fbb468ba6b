/*
 * Coroutine body that logs each parsed walkie-talkie packet at info level, tagged from the owning
 * WalkieNetwork. j casts its first argument to the packet type, binds it to a new instance through
 * n, runs q right away and returns the shared unit value.
 */
package app.core;

import android.util.Log;

public final class WalkieTalkiePacketLogger extends h6.g_2 implements o6.p_2 {
    public Object packet;
    public final WalkieNetwork scope;

    public WalkieTalkiePacketLogger(WalkieNetwork walkieNetwork, f6.d_2 completion) {
        super(2, completion);
        this.scope = walkieNetwork;
    }

    @Override
    public final Object j(Object obj, Object obj2) {
        b6.e_2 receivedPacket = (b6.e_2) obj;
        WalkieTalkiePacketLogger logger = (WalkieTalkiePacketLogger) n((f6.d_2) obj2, receivedPacket);
        b6.k unit = b6.k.a;
        logger.q(unit);
        return unit;
    }

    @Override
    public final f6.d_2 n(f6.d_2 completion, Object obj) {
        // n takes the continuation first and the packet second; only the WalkieNetwork reference
        // is carried over.
        WalkieTalkiePacketLogger networkCommandProtocol_collectCommandsForActivity_1 = new WalkieTalkiePacketLogger(this.scope, completion);
        networkCommandProtocol_collectCommandsForActivity_1.packet = obj;
        return networkCommandProtocol_collectCommandsForActivity_1;
    }

    @Override
    public final Object q(Object obj) {
        g6.a_2 suspended = g6.a_2.COROUTINE_SUSPENDED;
        h3.a_2.x(obj);
        b6.e_2 packet = (b6.e_2) this.packet;
        // The packet is concatenated into the message, so a null packet logs as "null".
        Log.i(com.bumptech.glide.c_2.n(this.scope), "walkie talkie packet received, parsed: " + packet);
        return b6.k.a;
    }
}
