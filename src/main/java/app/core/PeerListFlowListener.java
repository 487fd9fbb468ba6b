/*
 * Bridges the peer-list callback into a flow. When WifiP2pReceiver requests peers after a
 * PEERS_CHANGED broadcast, this listener logs the device addresses. It then offers the whole
 * device collection to the producer channel. A null list or a null device collection sends
 * nothing.
 */
package app.core;

import android.net.wifi.p2p.WifiP2pDevice;
import android.net.wifi.p2p.WifiP2pDeviceList;
import android.net.wifi.p2p.WifiP2pManager;
import android.util.Log;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.channels.ProducerScope;

import java.util.ArrayList;
import java.util.Collection;

public final class PeerListFlowListener implements WifiP2pManager.PeerListListener {
    public final WifiP2pReceiver receiver;
    public final ProducerScope producer;

    public PeerListFlowListener(WifiP2pReceiver receiver, ProducerScope producer) {
        this.receiver = receiver;
        this.producer = producer;
    }

    @Override
    public final void onPeersAvailable(WifiP2pDeviceList peerList) {
        WifiP2pReceiver this$0 = this.receiver;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        ProducerScope producer = this.producer;
        Intrinsics.checkNotNullParameter(producer, "$$this$callbackFlow");
        if (peerList != null) {
            Collection<WifiP2pDevice> deviceList = peerList.getDeviceList();
            if (deviceList != null) {
                String tag = com.bumptech.glide.LogTags.tagOf(this$0);
                // collectionSizeOrDefault uses the collection's size as the initial capacity,
                // falling back to 10 only for iterables that are not collections.
                ArrayList addresses = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(deviceList, 10));
                for (WifiP2pDevice device : deviceList) {
                    addresses.add(device.deviceAddress);
                }
                Log.i(tag, "fullPeerListFlow " + addresses);
                // The send does not block. A non-null result counts as failure: it is only logged,
                // and that peer list is not retried.
                String failure = ChannelSends.trySendFrom(producer, deviceList);
                if (failure != null) {
                    Log.w(com.bumptech.glide.LogTags.tagOf(this$0), "trySend failed: " + failure);
                }
            }
        }
    }
}
