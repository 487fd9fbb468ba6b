package app.core;

import android.net.wifi.p2p.WifiP2pDevice;
import android.net.wifi.p2p.WifiP2pManager;
import android.util.Log;

import channels.ChannelProducer;
import channels.SendFailure;
import channels.SendResult;
import channels.SendScope;
import checks.P2pExtensionsKt;
import collections.ListCopies;
import com.priretia.bluetoothlive.model.P2pServiceResponse;
import com.priretia.bluetoothlive.model.P2pServiceResponseKt;
import com.google.android.gms.maps.model.LatLng;
import text.NumberParsing;
import text.StringSearch;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Turns DNS-SD TXT records into PeerInfo entries keyed by guid. After each valid record it
 * publishes the whole peer list.
 */
public final class PeerTxtRecordListener implements WifiP2pManager.DnsSdTxtRecordListener {
    public final SendScope flow;
    public final P2pController owner;

    public PeerTxtRecordListener(SendScope flow, P2pController p2pController) {
        this.flow = flow;
        this.owner = p2pController;
    }

    @Override
    public final void onDnsSdTxtRecordAvailable(String fullDomain, Map record, WifiP2pDevice device) {
        P2pExtensionsKt.checkNotNullParameter("fullDomainName", fullDomain);
        P2pExtensionsKt.checkNotNullParameter("record", record);
        P2pExtensionsKt.checkNotNullParameter("device", device);
        // Lowercasing with Locale.ROOT makes the domain check ignore case the same way on every
        // device locale.
        String lowerCase = fullDomain.toLowerCase(Locale.ROOT);
        P2pExtensionsKt.checkNotNullExpressionValue("toLowerCase(...)", lowerCase);
        // A record counts only if the domain contains the service name, name, icon, guid, lat and
        // lng are all present, and lat and lng parse as doubles. Example: lat "12.5" passes, while
        // lat "abc" drops the record without logging.
        P2pServiceResponse p2pServiceResponse = (StringSearch.contains(lowerCase, "p2pvideocallpeers._presence._udp.local.") && record.get("name") != null && record.get("icon") != null && record.get("guid") != null && record.get("lat") != null && NumberParsing.toDoubleOrNull((String) record.get("lat")) != null && record.get("lng") != null && NumberParsing.toDoubleOrNull((String) record.get("lng")) != null) ? new P2pServiceResponse(fullDomain, (String) record.get("name"), (String) record.get("icon"), (String) record.get("guid"), new LatLng(Double.parseDouble((String) record.get("lat")), Double.parseDouble((String) record.get("lng"))), device, 0L, 64, null) : null;
        if (p2pServiceResponse != null) {
            SendScope producerScope = this.flow;
            Log.d(com.bumptech.glide.c_2.n(producerScope), "offer validUserFlow");
            P2pController p2pController = this.owner;
            LinkedHashMap linkedHashMap = p2pController.peers;
            String guid = p2pServiceResponse.getGuid();
            // A repeated guid replaces the earlier entry but keeps its original position in the
            // LinkedHashMap's order.
            linkedHashMap.put(guid, P2pServiceResponseKt.toPeerInfo(p2pServiceResponse));
            // Every valid record sends all known peers, not only the one just received.
            List list = ListCopies.toList(p2pController.peers.values());
            // If the channel rejects this list it is lost, but the next valid record sends the
            // full list again.
            Object sendResult = ((ChannelProducer) producerScope).channel.trySend(list);
            if (sendResult instanceof SendFailure) {
                Throwable e = SendResult.exceptionOrNull(sendResult);
                Log.e(com.bumptech.glide.c_2.n(producerScope), "trySend failed: " + (e != null ? e.getMessage() : null));
            }
        }
    }
}
