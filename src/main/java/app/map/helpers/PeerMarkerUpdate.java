/*
 * Rebuilds the peer markers on the map from a new list of peers. q() first walks the activity's
 * peerMarkers. For each marker whose PeerInfo has no GUID match in the list, it closes the shared
 * call dialog if that dialog is showing that peer, and posts a message built from the peer's icon
 * name. Every old marker then gets a delegate call and is removed from the list. Next, it adds one
 * marker per peer and refreshes the call dialog for any peer it is showing. j() makes a copy
 * through n() that carries the list and runs its q().
 */
package app.map.helpers;

import android.os.Parcel;
import android.os.RemoteException;

import app.core.DisplayMessage;
import app.timer.UiUtils;
import com.priretia.bluetoothlive.model.PeerInfo;
import com.priretia.bluetoothlive.model.PeerInfoKt;
import com.priretia.bluetoothlive.ui.map.MapsActivity;
import com.google.android.gms.internal.ads.YH;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class PeerMarkerUpdate extends h6.g_2 implements o6.p_2 {
    /**
     * Holds the List passed to n(); it is typed as Object and cast back in q().
     */
    public Object peers;
    public final MapsActivity activity;
    public PeerMarkerUpdate(MapsActivity activity, f6.d_2 continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Object j(Object peers, Object continuation) {
        List o = (List) peers;
        return ((PeerMarkerUpdate) n((f6.d_2) continuation, o)).q(b6.k.a);
    }

    @Override
    public final f6.d_2 n(f6.d_2 continuation, Object peers) {
        PeerMarkerUpdate update = new PeerMarkerUpdate(this.activity, continuation);
        update.peers = peers;

        return update;
    }

    @Override
    public final Object q(Object result) {
        g6.a_2 suspended = g6.a_2.COROUTINE_SUSPENDED;
        h3.a_2.x(result);
        List peers = (List) this.peers;

        ArrayList markers = activity.peerMarkers;
        Iterator markerIterator = markers.iterator();
        b6.h_2 dialogLazy;

        while (true) {
            boolean hasNext = markerIterator.hasNext();
            // peerCallDialog is read on every pass, including the final one that breaks out, so
            // dialogLazy is set even when peerMarkers is empty and the adding loop can use it.
            dialogLazy = activity.peerCallDialog;
            if (!hasNext) {
                break;
            }

            j3.d_2 marker = (j3.d_2) markerIterator.next();
            // A marker whose a() gives null skips the presence check but is still removed below.
            PeerInfo markerPeer = (PeerInfo) marker.a();
            if (markerPeer != null) {
                Iterable peerList = (Iterable) peers;
                boolean stillPresent = false;
                // An empty collection skips the scan and leaves stillPresent false. Otherwise the
                // first GUID match stops the scan. For example, with peers A and B and markers for
                // A and C, only C counts as gone.
                if (!(peerList instanceof Collection) || !((Collection) peerList).isEmpty()) {
                    for (Iterator peerIterator = peerList.iterator(); peerIterator.hasNext(); ) {
                        if (p6.h_2.a(((PeerInfo) peerIterator.next()).getGuid(), markerPeer.getGuid())) {
                            stillPresent = true;
                            break;
                        }
                    }
                }

                // the peer is gone: close its call dialog if it is open
                if (!stillPresent) {
                    PeerCallDialog callDialog = (PeerCallDialog) dialogLazy.getValue();
                    if (callDialog.isShowingFor(markerPeer)) {
                        callDialog.dialog.dismiss();
                        String message = activity.getString(2131820919, PeerInfoKt.getIconName(markerPeer));
                        p6.h_2.d("getString(...)", message);
                        // The message is posted on the dialog's own eventBus as a DisplayMessage.
                        callDialog.eventBus.post(new DisplayMessage(message));
                    }
                }
            }

            try {
                if (false) {
                    throw (RemoteException) null;
                }
                // Every marker, with or without a peer, gets this delegate call before it leaves
                // the list; a RemoteException is rethrown as the unchecked D6.A_2.
                a3.a_2 proxy = (e3.a_2) marker.a;
                proxy.l3(proxy.k1(), 1);
            } catch (RemoteException e) {
                throw new D6.A_2(e);
            }
            // The removed marker leaves peerMarkers too; the loop below adds the current ones.
            markerIterator.remove();
        }

        // Every peer gets a new marker, including peers that had one before, because all old
        // markers were cleared above.
        for (PeerInfo peer : (List<PeerInfo>) peers) {
            j3.e_2 markerOptions = new j3.e_2();
            LatLng position = PeerInfoKt.latLng(peer);
            // A peer without a position stops the whole update, and any markers added earlier in
            // this loop stay in peerMarkers.
            if (position == null) {
                throw new IllegalArgumentException("latlng cannot be null - a position is required.");
            }

            markerOptions.v = position;
            markerOptions.w = peer.getName();
            markerOptions.y = UiUtils.markerIcon(activity, peer.getIcon());
            YH googleMap = activity.map;
            if (googleMap == null) {
                p6.h_2.g("map");
                throw null;
            }

            // If e() returns null, the peer gets no marker, but the call dialog check below still
            // runs.
            j3.d_2 newMarker = googleMap.e(markerOptions);
            if (newMarker != null) {
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    e3.c_2 delegate = newMarker.a;
                    // W2.b_2 wraps the PeerInfo and is written into the parcel for the new
                    // marker's delegate call.
                    W2.b_2 tag = new W2.b_2(peer);
                    a3.a_2 proxy = (e3.a_2) delegate;
                    Parcel parcel = proxy.k1();
                    e3.d_2.c(parcel, tag);
                    proxy.l3(parcel, 29);
                } catch (RemoteException e) {
                    throw new D6.A_2(e);
                }

                markers.add(newMarker);
            }

            PeerCallDialog callDialog = (PeerCallDialog) dialogLazy.getValue();
            // A peer that is still present keeps its open call dialog, and showPeer passes it the
            // new PeerInfo.
            if (callDialog.isShowingFor(peer)) {
                callDialog.showPeer(peer);
            }
        }

        return b6.k.a;
    }
}
