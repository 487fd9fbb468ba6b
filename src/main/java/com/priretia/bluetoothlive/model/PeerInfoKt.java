/*
 * Helpers on PeerInfo: a display label, a recency test against the boot clock, and a LatLng view
 * of its coordinates.
 */
package com.priretia.bluetoothlive.model;

import android.os.SystemClock;

import com.google.android.gms.maps.model.LatLng;


import kotlin.jvm.internal.Intrinsics;

public abstract class PeerInfoKt {
    public static final String getIconName(PeerInfo peerInfo) {
        Intrinsics.checkNotNullParameter(peerInfo, "<this>");
        return peerInfo.getIcon() + " " + peerInfo.getName();
    }

    public static final boolean isAppearedWithin(PeerInfo peerInfo, long millis) {
        Intrinsics.checkNotNullParameter(peerInfo, "<this>");
        // The bound is inclusive: with now at 10000, last seen at 7000 and millis of 3000, the
        // test is 3000 <= 3000, so the result is true.
        return SystemClock.elapsedRealtime() - peerInfo.getLastAppearedTime() <= millis;
    }

    public static final LatLng latLng(PeerInfo peerInfo) {
        Intrinsics.checkNotNullParameter(peerInfo, "<this>");
        return new LatLng(peerInfo.getLat(), peerInfo.getLng());
    }
}
