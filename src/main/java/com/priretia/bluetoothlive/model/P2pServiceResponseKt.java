/*
 * Converts a P2pServiceResponse into a PeerInfo. It copies the strings and the time, and flattens
 * the LatLng and the WifiP2pDevice into plain values.
 */
package com.priretia.bluetoothlive.model;

import kotlin.jvm.internal.Intrinsics;

public abstract class P2pServiceResponseKt {
    public static final PeerInfo toPeerInfo(P2pServiceResponse p2pServiceResponse) {
        Intrinsics.checkNotNullParameter(p2pServiceResponse, "<this>");
        String fullDomainName = p2pServiceResponse.getFullDomainName();
        String name = p2pServiceResponse.getName();
        String icon = p2pServiceResponse.getIcon();
        String guid = p2pServiceResponse.getGuid();
        double latitude = p2pServiceResponse.getLatLng().latitude;
        double longitude = p2pServiceResponse.getLatLng().longitude;
        String deviceAddress = p2pServiceResponse.getDevice().deviceAddress;
        // deviceAddress is a plain Java field with no nullness guarantee. This check throws on
        // null instead of letting it reach PeerInfo.
        Intrinsics.checkNotNullExpressionValue(deviceAddress, "deviceAddress");
        return new PeerInfo(fullDomainName, name, icon, guid, latitude, longitude, deviceAddress, p2pServiceResponse.getLastAppearedTime());
    }
}
