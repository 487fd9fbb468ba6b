package app.core;

import android.net.wifi.p2p.WifiP2pGroup;
import android.net.wifi.p2p.WifiP2pManager;

public final class GroupInfoListenerAdapter implements WifiP2pManager.GroupInfoListener {
    public final o6.l_2 listener;

    public GroupInfoListenerAdapter(ResultCallback resultCallback) {
        this.listener = resultCallback;
    }

    @Override
    public final void onGroupInfoAvailable(WifiP2pGroup wifiP2pGroup) {
        o6.l_2 callback = this.listener;
        p6.h_2.e("$groupInfoAvailable", callback);
        // A null group is dropped, so the callback only ever receives a non-null group.
        if (wifiP2pGroup == null) {
            return;
        }
        callback.k(wifiP2pGroup);
    }
}
