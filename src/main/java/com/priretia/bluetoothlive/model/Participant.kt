/*
 * Serializable participant record; only the video and voice flags can change after creation.
 */
package com.priretia.bluetoothlive.model

import androidx.annotation.Keep

import java.io.Serializable

@Keep
data class Participant(
    val iconName: String,
    val guid: String,
    val ip: String,
    var isVideoEnabled: Boolean,
    var isVoiceEnabled: Boolean
) : Serializable
