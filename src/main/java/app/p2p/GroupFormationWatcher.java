/*
 * Tracks Wi-Fi Direct group state from each WifiP2pInfo value it is invoked with. invoke builds a
 * fresh copy holding the value through create and runs invokeSuspend on it at once. That run sets
 * groupEverFormed when a group is formed, and sets disconnected when no group is formed but one
 * was seen earlier. Both flags live in the shared P2pConnectionState and are only ever set to true
 * here.
 */
package app.p2p;

import android.net.wifi.p2p.WifiP2pInfo;
import android.util.Log;

import connection.P2pConnectionState;

public final class GroupFormationWatcher extends suspension.SuspendLambda implements functions.Function2 {
    public final P2pConnectionState state;

    public Object info;

    public GroupFormationWatcher(P2pConnectionState connectionState, coroutines.Continuation continuation) {
        super(2, continuation);
        this.state = connectionState;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        GroupFormationWatcher watcher = (GroupFormationWatcher) create((coroutines.Continuation) completion, (WifiP2pInfo) value);
        lang.Unit unit = lang.Unit.INSTANCE;
        watcher.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final coroutines.Continuation create(coroutines.Continuation continuation, Object obj) {
        GroupFormationWatcher watcher = new GroupFormationWatcher(this.state, continuation);
        watcher.info = obj;
        return watcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        markers.CoroutineSingletons suspended = markers.CoroutineSingletons.COROUTINE_SUSPENDED;
        results.ErrorReporter.throwOnFailure(obj);
        // A value without a group arriving before any group has formed changes nothing, so an
        // initial not-formed report is not taken as a disconnect.
        if (((WifiP2pInfo) this.info).groupFormed) {
            Log.i(com.bumptech.glide.c_2.n(this.state), "p2p groupEverFormed");
            this.state.groupEverFormed = true;
        } else if (this.state.groupEverFormed) {
            Log.i(com.bumptech.glide.c_2.n(this.state), "p2p disconnected");
            this.state.disconnected = true;
        }
        return lang.Unit.INSTANCE;
    }
}
