/*
 * Converts channel status messages to and from JSON text. toJson writes a "type" field that names
 * the variant, plus that variant's data. digest reads the same field to pick the variant back, and
 * returns null for an unknown type or for text it cannot parse. Joiners go through the two private
 * helpers in both directions, so writer and reader share the id, name and ip keys.
 */
package com.priretia.bluetoothlive.model

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Channel status messages between walkie-talkies, sent as JSON text in UDP datagrams (port 52025).
 * A guest sends Join until the host answers with ChannelInfo; Leave and Dismiss end a membership.
 */
sealed class WalkieStatusPacket {
    data class Join(val who: Joiner) : WalkieStatusPacket()

    data class Leave(val who: Joiner) : WalkieStatusPacket()

    data class ChannelInfo(
        val channelName: String?,
        val ssid: String,
        val passphrase: String,
        val joiners: List<Joiner>,
    ) : WalkieStatusPacket()

    /**
     * An object gets no data-class toString, so the name is given here.
     */
    object Dismiss : WalkieStatusPacket() {
        override fun toString() = "Dismiss"
    }

    fun toJson(): String {
        val json = JSONObject()
        when (this) {
            is Join -> json.put(TYPE, "Join").put("who", this.who.toJson())
            is Leave -> json.put(TYPE, "Leave").put("who", this.who.toJson())
            is ChannelInfo -> {
                val list = JSONArray()
                this.joiners.forEach { list.put(it.toJson()) }
                // A null channelName is written as JSONObject.NULL, because put with a null value
                // would drop the key; digest maps it back through isNull, so ChannelInfo(null,
                // "s", "p", emptyList()) survives a round trip.
                json.put(TYPE, "ChannelInfo")
                    .put("channelName", this.channelName ?: JSONObject.NULL)
                    .put("ssid", this.ssid)
                    .put("passphrase", this.passphrase)
                    .put("joiners", list)
            }
            Dismiss -> json.put(TYPE, "Dismiss")
        }
        return json.toString()
    }

    companion object {
        private const val TYPE = "type"

        /** Reads a packet from its JSON text; null for text that is not a status packet. */
        @JvmStatic
        fun digest(json: String): WalkieStatusPacket? = try {
            val obj = JSONObject(json)
            // getString throws when "type" is missing, and the catch turns that into null; a type
            // that is present but unknown reaches else and also gives null.
            when (obj.getString(TYPE)) {
                "Join" -> Join(obj.getJSONObject("who").toJoiner())
                "Leave" -> Leave(obj.getJSONObject("who").toJoiner())
                "ChannelInfo" -> {
                    val list = obj.getJSONArray("joiners")
                    ChannelInfo(
                        if (obj.isNull("channelName")) null else obj.getString("channelName"),
                        obj.getString("ssid"),
                        obj.getString("passphrase"),
                        (0 until list.length()).map { list.getJSONObject(it).toJoiner() },
                    )
                }
                "Dismiss" -> Dismiss
                else -> null
            }
        } catch (e: JSONException) {
            null
        }

        private fun Joiner.toJson() = JSONObject().put("id", id).put("name", name).put("ip", ip)

        /**
         * A joiner that lacks any of the three keys throws, so one bad joiner makes digest return
         * null for the whole packet.
         */
        private fun JSONObject.toJoiner() = Joiner(getString("id"), getString("name"), getString("ip"))
    }
}
