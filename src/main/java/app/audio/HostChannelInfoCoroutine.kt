package app.audio

import com.priretia.bluetoothlive.model.WalkieStatusPacket

/**
 * hostIp and hostPassword must be set first, or the !! throws NullPointerException.
 */
internal suspend fun WalkieTalkieService.sendChannelInfo(address: String) {
    guestRepository.sendPacket(
        address,
        WalkieStatusPacket.ChannelInfo(
            channelName,
            hostIp!!,
            hostPassword!!,
            joiners,
        ),
    )
}
