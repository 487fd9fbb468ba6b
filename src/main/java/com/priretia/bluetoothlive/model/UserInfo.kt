/*
 * Serializable record of a user's name, icon, guid and coordinates.
 */
package com.priretia.bluetoothlive.model

import androidx.annotation.Keep

import java.io.Serializable

@Keep
data class UserInfo(
    val name: String,
    val icon: String,
    val guid: String,
    val lat: Double,
    val lng: Double,
) : Serializable {
    /**
     * Prints the fields space-separated, without labels.
     */
    override fun toString(): String {
        return "$name $icon $guid $lat $lng"
    }
}
