/*
 * Broadcast receiver that answers each PEERS_CHANGED broadcast by asking the owner's
 * WifiP2pManager for the current peer list. The answer arrives asynchronously in a
 * PeerListFlowListener, which feeds the given producer. Other actions, null intents and a null
 * manager do nothing.
 */
package app.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.wifi.p2p.WifiP2pManager;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.channels.ProducerScope;

public final class WifiP2pReceiver extends BroadcastReceiver {
    public Object owner;
    // 0: Wi-Fi P2P peer changes
    public final int mode;
    public final Object channelFlow;

    public WifiP2pReceiver(ProducerScope channelFlow, P2pController owner) {
        super();
        // The constructor always sets mode 0, so onReceive only takes the peer branch.
        this.mode = 0;
        this.owner = owner;
        this.channelFlow = channelFlow;
    }

    @Override
    public final void onReceive(Context ctx, Intent intent) {
        switch (this.mode) {
            case 0:
                if (intent != null && Intrinsics.areEqual(intent.getAction(), "android.net.wifi.p2p.PEERS_CHANGED")) {
                    P2pController p2pController = (P2pController) this.owner;
                    WifiP2pManager wifiP2pManager = p2pController.manager;
                    if (wifiP2pManager != null) {
                        // A new listener is created for each broadcast, bound to this receiver and
                        // the same producer.
                        wifiP2pManager.requestPeers(p2pController.channel, new PeerListFlowListener(this, (ProducerScope) this.channelFlow));
                    }
                }
                break;
        }
    }
}
