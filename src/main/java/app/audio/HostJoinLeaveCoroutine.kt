package app.audio

import com.priretia.bluetoothlive.R
import com.priretia.bluetoothlive.model.WalkieStatusPacket
import com.priretia.bluetoothlive.service.WalkieTalkieHostService
import app.ui.support.TaggedArgs as UiMessage

internal suspend fun WalkieTalkieHostService.handleJoinLeave(event: Any) {
    val packet = (event as Pair<*, *>).first as WalkieStatusPacket

    when (packet) {
        is WalkieStatusPacket.Join -> {
            // Group members decide to join or change identity information
            joiners.apply {
                // A Join from a member already listed replaces its entry in place as an identity
                // update, and posts no joined message.
                val index = indexOf(packet.who)
                if (index == -1) {
                    add(packet.who)
                    if (size > maxJoiners) maxJoiners = size
                    messageFlow.emit(UiMessage(R.string.joined_message, packet.who.name))
                } else set(index, packet.who)
            }
            emitChannelFormedState("WalkieStatusPacket.Join", true)
            // The host answers with the channel, so the new joiner and the others have the list.
            sendToOtherJoiners { sendChannelInfo(it) }
        }

        is WalkieStatusPacket.Leave -> {
            // Member leaving the group
            joiners.remove(packet.who)
            // The left message is posted even if the member was not in the list.
            emitChannelFormedState("WalkieStatusPacket.Leave", true)
            sendToOtherJoiners { sendChannelInfo(it) }
            messageFlow.emit(UiMessage(R.string.left_message, packet.who.name))
        }

        else -> Unit
    }
}
