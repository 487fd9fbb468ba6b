package com.priretia.bluetoothlive.model

/**
 * What the channel-joiners dialog shows as a QR code.
 */
sealed class QrSecret {
    /**
     * The Wi-Fi network of a formed channel (the Wi-Fi Direct group's network name and
     * passphrase), as the usual Wi-Fi QR text, so another device can join the network by scanning it.
     */
    data class ValidSecret @JvmOverloads constructor(
        val ssid: String,
        val passphrase: String,
        val security: String = "WPA",
    ) : QrSecret() {
        override fun toString(): String = "WIFI:T:$security;S:${escape(ssid)};P:${escape(passphrase)};;"
    }

    companion object {
        /** Backslash-escapes the characters that the Wi-Fi QR format reserves. */
        fun escape(text: String): String = text.replace(Regex("""([\\;,:"])"""), """\\$1""")
    }
}
