package app.core;

import android.util.Log;

import java.util.List;

/**
 * Logs only the size of each peer list it receives and returns unit.
 */
public final class FreshPeersLogger extends h6.g_2 implements o6.p_2 {
    public Object L$0;
    public final P2pController owner;

    public FreshPeersLogger(P2pController p2pController, f6.d_2 continuation) {
        super(2, continuation);
        this.owner = p2pController;
    }

    @Override
    public final Object j(Object obj, Object obj2) {
        List list = (List) obj;
        // n creates a new instance bound to the list, so L$0 is never shared between calls.
        return ((FreshPeersLogger) n((f6.d_2) obj2, list)).q(b6.k.a);
    }

    @Override
    public final f6.d_2 n(f6.d_2 continuation, Object obj) {
        FreshPeersLogger logger = new FreshPeersLogger(this.owner, continuation);
        logger.L$0 = obj;
        return logger;
    }

    @Override
    public final Object q(Object obj) {
        g6.a_2 coroutineSingletons = g6.a_2.COROUTINE_SUSPENDED;
        h3.a_2.x(obj);
        List peers = (List) this.L$0;
        android. util. Log.i(com.bumptech.glide.c_2.n(this.owner), "freshPeers " + peers.size());
        return b6.k.a;
    }
}
