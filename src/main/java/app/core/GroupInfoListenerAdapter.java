/*
 * Passes group information from the Wi-Fi P2P framework on to a ResultCallback and skips reports
 * that carry no group.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.net.wifi.p2p.WifiP2pGroup;
import android.net.wifi.p2p.WifiP2pManager;

public final class GroupInfoListenerAdapter implements WifiP2pManager.GroupInfoListener {
    public final Function1 listener;

    public GroupInfoListenerAdapter(ResultCallback resultCallback) {
        this.listener = resultCallback;
    }

    @Override
    public final void onGroupInfoAvailable(WifiP2pGroup wifiP2pGroup) {
        Function1 callback = this.listener;
        Intrinsics.checkNotNullParameter(callback, "$groupInfoAvailable");
        // A null group is dropped, so the callback only sees a real WifiP2pGroup; ResultCallback's
        // group branch would reject null through checkNotNullParameter.
        if (wifiP2pGroup == null) {
            return;
        }
        callback.invoke(wifiP2pGroup);
    }
}
