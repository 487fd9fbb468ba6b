/*
 * Turns DNS-SD TXT records from Wi-Fi Direct service discovery into peer entries. A record is
 * accepted only when its lowercased domain contains the presence service name, and name, icon,
 * guid and numeric lat and lng are all present. An accepted record replaces the guid's entry in
 * the controller's shared peers map. A snapshot of all known peers then goes to the flow.
 */
package app.core;

import android.net.wifi.p2p.WifiP2pDevice;
import android.net.wifi.p2p.WifiP2pManager;
import android.util.Log;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.channels.ProducerScope;
import com.priretia.bluetoothlive.model.P2pServiceResponse;
import com.priretia.bluetoothlive.model.P2pServiceResponseKt;
import com.google.android.gms.maps.model.LatLng;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class PeerTxtRecordListener implements WifiP2pManager.DnsSdTxtRecordListener {
    public final ProducerScope flow;
    public final P2pController owner;

    public PeerTxtRecordListener(ProducerScope flow, P2pController p2pController) {
        this.flow = flow;
        this.owner = p2pController;
    }

    @Override
    public final void onDnsSdTxtRecordAvailable(String fullDomain, Map record, WifiP2pDevice device) {
        Intrinsics.checkNotNullParameter(fullDomain, "fullDomainName");
        Intrinsics.checkNotNullParameter(record, "record");
        Intrinsics.checkNotNullParameter(device, "device");
        // Locale.ROOT keeps the lowercasing independent of the device language.
        String lowerCase = fullDomain.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
        P2pServiceResponse p2pServiceResponse = (StringsKt.contains(lowerCase, "p2pvideocallpeers._presence._udp.local.", false) && record.get("name") != null && record.get("icon") != null && record.get("guid") != null && record.get("lat") != null && StringsKt.toDoubleOrNull((String) record.get("lat")) != null && record.get("lng") != null && StringsKt.toDoubleOrNull((String) record.get("lng")) != null) ? new P2pServiceResponse(fullDomain, (String) record.get("name"), (String) record.get("icon"), (String) record.get("guid"), new LatLng(Double.parseDouble((String) record.get("lat")), Double.parseDouble((String) record.get("lng"))), device, 0L, 64, null) : null;
        if (p2pServiceResponse != null) {
            ProducerScope producerScope = this.flow;
            Log.d(com.bumptech.glide.LogTags.tagOf(producerScope), "offer validUserFlow");
            P2pController p2pController = this.owner;
            LinkedHashMap linkedHashMap = p2pController.peers;
            String guid = p2pServiceResponse.getGuid();
            // The same guid overwrites its earlier entry, so each peer appears once in the map.
            linkedHashMap.put(guid, P2pServiceResponseKt.toPeerInfo(p2pServiceResponse));
            // toList copies the values, so later changes to the map do not alter a list already
            // sent.
            List list = CollectionsKt.toList(p2pController.peers.values());
            // Every accepted record sends the full known list, not just the peer that changed.
            String failure = ChannelSends.trySendFrom(producerScope, list);
            if (failure != null) {
                Log.e(com.bumptech.glide.LogTags.tagOf(producerScope), "trySend failed: " + failure);
            }
        }
    }
}
