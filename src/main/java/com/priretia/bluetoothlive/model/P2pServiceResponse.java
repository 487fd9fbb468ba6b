/*
 * Immutable record of one discovered Wi-Fi P2P service peer: its full domain name, name, icon,
 * guid, map position, WifiP2pDevice and the time it was last seen. The mask constructor can fill
 * in that time from the boot clock. equals and hashCode cover all seven fields, and
 * P2pServiceResponseKt turns an instance into a PeerInfo.
 */
package com.priretia.bluetoothlive.model;

import android.net.wifi.p2p.WifiP2pDevice;
import android.os.SystemClock;

import com.google.android.gms.maps.model.LatLng;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class P2pServiceResponse {
    private final String fullDomainName;

    private final String name;

    private final String icon;

    private final String guid;

    private final LatLng latLng;

    private final WifiP2pDevice device;

    /**
     * When filled in by the mask constructor, this comes from SystemClock.elapsedRealtime(), which
     * counts milliseconds since boot including deep sleep. Such values are only comparable within
     * one boot of the same device.
     */
    private final long lastAppearedTime;

    /**
     * Only bit 64 of i is read. If it is set, the passed lastAppearedTime is ignored and the
     * current elapsedRealtime() is used instead: for example, i = 64 gives the current time and i
     * = 0 keeps the argument.
     */
    public P2pServiceResponse(String fullDomainName,
                              String name,
                              String icon,
                              String guid,
                              LatLng latLng,
                              WifiP2pDevice device,
                              long lastAppearedTime,
                              int i,
                              DefaultConstructorMarker marker) {
        this(
                fullDomainName,
                name,
                icon,
                guid,
                latLng,
                device,
                (i & 64) != 0 ? SystemClock.elapsedRealtime() : lastAppearedTime
        );
    }

    public P2pServiceResponse(String fullDomainName,
                              String name,
                              String icon,
                              String guid,
                              LatLng latLng,
                              WifiP2pDevice device,
                              long lastAppearedTime) {
        // All six object parameters are checked for null before any field is assigned.
        // lastAppearedTime is a primitive and needs no check.
        Intrinsics.checkNotNullParameter(fullDomainName, "fullDomainName");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(icon, "icon");
        Intrinsics.checkNotNullParameter(guid, "guid");
        Intrinsics.checkNotNullParameter(latLng, "latLng");
        Intrinsics.checkNotNullParameter(device, "device");
        this.fullDomainName = fullDomainName;
        this.name = name;
        this.icon = icon;
        this.guid = guid;
        this.latLng = latLng;
        this.device = device;
        this.lastAppearedTime = lastAppearedTime;
    }

    public final WifiP2pDevice getDevice() {
        return this.device;
    }

    public final String getFullDomainName() {
        return this.fullDomainName;
    }

    public final String getGuid() {
        return this.guid;
    }

    public final String getIcon() {
        return this.icon;
    }

    public final String getName() {
        return this.name;
    }

    public final long getLastAppearedTime() {
        return this.lastAppearedTime;
    }

    public final LatLng getLatLng() {
        return this.latLng;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof P2pServiceResponse)) {
            return false;
        }
        P2pServiceResponse p2pServiceResponse = (P2pServiceResponse) other;
        // lastAppearedTime is part of equality, so the same peer reported at two different times
        // gives two unequal responses.
        return Intrinsics.areEqual(this.fullDomainName, p2pServiceResponse.fullDomainName)
                && Intrinsics.areEqual(this.name, p2pServiceResponse.name)
                && Intrinsics.areEqual(this.icon, p2pServiceResponse.icon)
                && Intrinsics.areEqual(this.guid, p2pServiceResponse.guid)
                && Intrinsics.areEqual(this.latLng, p2pServiceResponse.latLng)
                && Intrinsics.areEqual(this.device, p2pServiceResponse.device)
                && this.lastAppearedTime == p2pServiceResponse.lastAppearedTime;
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order with multiplier 31, over the same fields equals
        // compares. Long.hashCode mixes the high and low 32 bits of the time.
        return (((((((((((this.fullDomainName.hashCode() * 31) + this.name.hashCode()) * 31) + this.icon.hashCode()) * 31) + this.guid.hashCode()) * 31) + this.latLng.hashCode()) * 31) + this.device.hashCode()) * 31) + Long.hashCode(this.lastAppearedTime);
    }

    @Override
    public String toString() {
        // Lists every field, including the device's own toString.
        return "P2pServiceResponse(fullDomainName=" + this.fullDomainName + ", name=" + this.name + ", icon=" + this.icon + ", guid=" + this.guid + ", latLng=" + this.latLng + ", device=" + this.device + ", lastAppearedTime=" + this.lastAppearedTime + ")";
    }
}
