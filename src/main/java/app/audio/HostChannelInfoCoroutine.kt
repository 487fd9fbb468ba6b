/*
 * Sends the channel name, host network details and joiners to one address.
 */
package app.audio

import com.priretia.bluetoothlive.model.WalkieStatusPacket

internal suspend fun WalkieTalkieBaseService.sendChannelInfo(address: String) {
    // This throws if the host details are still null.
    datagramRepository.sendPacket(
        address,
        WalkieStatusPacket.ChannelInfo(
            channelName,
            hostIp!!,
            hostPassword!!,
            joiners,
        ),
    )
}
