package app.core;

import android.net.wifi.p2p.WifiP2pDevice;
import android.net.wifi.p2p.WifiP2pDeviceList;
import android.net.wifi.p2p.WifiP2pManager;
import android.util.Log;

import channels.ChannelProducer;
import channels.SendFailure;
import channels.SendResult;
import channels.SendScope;
import checks.P2pExtensionsKt;
import collections.CollectionSize;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Answers a requestPeers call: logs every peer address, then pushes the whole device collection
 * (not just the addresses) into the producer's channel.
 */
public final class PeerListFlowListener implements WifiP2pManager.PeerListListener {
    public final WifiP2pReceiver receiver;
    public final SendScope producer;

    public PeerListFlowListener(WifiP2pReceiver receiver, SendScope producer) {
        this.receiver = receiver;
        this.producer = producer;
    }

    @Override
    public final void onPeersAvailable(WifiP2pDeviceList peerList) {
        WifiP2pReceiver this$0 = this.receiver;
        P2pExtensionsKt.checkNotNullParameter("this$0", this$0);
        SendScope $this$callbackFlow = this.producer;
        P2pExtensionsKt.checkNotNullParameter("$$this$callbackFlow", $this$callbackFlow);
        // A null peer list or a null device collection sends nothing at all.
        if (peerList != null) {
            Collection<WifiP2pDevice> deviceList = peerList.getDeviceList();
            if (deviceList != null) {
                String tag = com.bumptech.glide.c_2.n(this$0);
                ArrayList addresses = new ArrayList<>(CollectionSize.collectionSizeOrDefault(deviceList));
                for (WifiP2pDevice device : deviceList) {
                    addresses.add(device.deviceAddress);
                }
                Log.i(tag, "fullPeerListFlow " + addresses);
                // trySend never waits; if the channel cannot take the collection now, it is
                // dropped and only a warning is logged.
                Object sendResult = ((ChannelProducer) $this$callbackFlow).channel.trySend(deviceList);
                if (sendResult instanceof SendFailure) {
                    Throwable e = SendResult.exceptionOrNull(sendResult);
                    Log.w(com.bumptech.glide.c_2.n(this$0), "trySend failed: " + (e != null ? e.getMessage() : null));
                }
            }
        }
    }
}
