/*
 * Applies a host status packet to the guest: channel info refreshes the stored channel, network
 * details and joiner list and announces joins and leaves, and a dismiss ends the guest service.
 */
package app.audio

import com.priretia.bluetoothlive.R
import com.priretia.bluetoothlive.model.WalkieStatusPacket
import com.priretia.bluetoothlive.service.WalkieTalkieGuestService
import app.ui.support.ChannelClosedState as Dismissed
import app.ui.support.TaggedArgs as UiMessage

internal suspend fun WalkieTalkieGuestService.handleGuestStatus(event: Any) {
    // The event must be a Pair whose first item is a status packet, or the casts throw.
    val packet = (event as Pair<*, *>).first as WalkieStatusPacket
    when (packet) {
        is WalkieStatusPacket.ChannelInfo -> {
            job?.cancel()
            channelName = packet.channelName
            hostIp = packet.ssid
            hostPassword = packet.passphrase
            // For example, an old list of A and B with a new list of B and C gives joined C and
            // left A.
            val joinedNames = packet.joiners.subtract(joiners.toList()).joinToString { it.name }
            if (joinedNames.isNotEmpty()) messageFlow.emit(UiMessage(R.string.joined_message, joinedNames))
            val leftNames = joiners.subtract(packet.joiners.toList()).joinToString { it.name }
            if (leftNames.isNotEmpty()) messageFlow.emit(UiMessage(R.string.left_message, leftNames))
            joiners.clear()
            joiners.addAll(packet.joiners)
            emitChannelFormedState("WalkieStatusPacket.ChannelInfo", false)
            if (joiners.size > maxJoiners) maxJoiners = joiners.size
        }
        is WalkieStatusPacket.Dismiss -> {
            eventFlow.tryEmit(Dismissed)
            stopSelf()
        }
        else -> {}
    }
}
