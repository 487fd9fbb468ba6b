/*
 * Listens for the result of a Wi-Fi Direct connect request to one peer.
 */
package app.handshake;

import B4.n0_2;

import B6.t0_2;

import android.net.wifi.p2p.WifiP2pManager;
import android.util.Log;

import com.priretia.bluetoothlive.model.PeerInfo;
import com.priretia.bluetoothlive.ui.handshake.DialingActivity;

public final class ConnectActionListener implements WifiP2pManager.ActionListener {
    public final DialingViewModel connector;
    public final DialingActivity activity;
    public final PeerInfo peer;

    public ConnectActionListener(PeerInfo peer, DialingViewModel connector, DialingActivity activity) {
        this.peer = peer;
        this.connector = connector;
        this.activity = activity;
    }

    @Override
    public final void onFailure(int reason) {
        String tag = com.bumptech.glide.c_2.n(this);
        PeerInfo peerInfo = this.peer;
        Log.e(tag, "connectToPeer " + peerInfo.getName() + " onFailure " + reason);
        n0_2.t(0, new DialingRetryTask(this.connector, this.activity, peerInfo, 0), 31);
    }

    @Override
    public final void onSuccess() {
        Log.i(com.bumptech.glide.c_2.n(this), "connectToPeer " + this.peer.getName() + " onSuccess");
        t0_2 holdingsFlow = this.connector.mutableState;
        FailedState state = FailedState.a;
        holdingsFlow.getClass();
        // Moves the dialing view model's shared state to FailedState.a. DialingStatusUpdate turns
        // that state into its matching status text.
        holdingsFlow.k(null, state);
    }
}
