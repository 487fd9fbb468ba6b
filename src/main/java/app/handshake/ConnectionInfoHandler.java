/*
 * Receives a WifiP2pInfo value and does nothing with it.
 */
package app.handshake;

import android.net.wifi.p2p.WifiP2pInfo;

public final class ConnectionInfoHandler extends h6.g_2 implements o6.p_2 {
    public ConnectionInfoHandler(int arity, f6.d_2 continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object j(Object obj, Object obj2) {
        // The info is passed to n, but n drops it. The body then runs at once and returns unit.
        ConnectionInfoHandler handler = (ConnectionInfoHandler) n((f6.d_2) obj2, (WifiP2pInfo) obj);
        b6.k unit = b6.k.a;
        handler.q(unit);
        return unit;
    }

    @Override
    public final f6.d_2 n(f6.d_2 continuation, Object obj) {
        // Always builds an instance with arity 2, whatever this instance was built with.
        return new ConnectionInfoHandler(2, continuation);
    }

    @Override
    public final Object q(Object obj) {
        g6.a_2 suspended = g6.a_2.COROUTINE_SUSPENDED;
        h3.a_2.x(obj);
        return b6.k.a;
    }
}
