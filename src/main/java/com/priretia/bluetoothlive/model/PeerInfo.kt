/*
 * Serializable record of a peer with location and MAC address; lastAppearedTime defaults to
 * boot-relative elapsed realtime when constructed.
 */
package com.priretia.bluetoothlive.model

import android.os.SystemClock

import androidx.annotation.Keep

import java.io.Serializable

@Keep
data class PeerInfo(
    val fullDomainName: String,
    val name: String,
    val icon: String,
    val guid: String,
    val lat: Double,
    val lng: Double,
    val macAddress: String,
    val lastAppearedTime: Long = SystemClock.elapsedRealtime(),
) : Serializable {
    /**
     * Leaves out fullDomainName and lastAppearedTime.
     */
    override fun toString(): String {
        return "$name $icon $guid $lat $lng $macAddress"
    }
}
