/*
 * Announces that this device is leaving, then resets the network. A joiner sends a Leave packet to
 * the group owner, but only when `localJoiner` is set. A host dismisses the other joiners first.
 */
package app.audio

import com.priretia.bluetoothlive.model.WalkieStatusPacket
import kotlinx.coroutines.delay
import util.groupOwnerIp

class DisconnectRoutine(
    private val service: WalkieTalkieBaseService,
) {

    suspend operator fun invoke() {
        if (!service.isHost) {
            service.localJoiner?.let {
                val packet = WalkieStatusPacket.Leave(service.localJoinerInfo())
                service.datagramRepository.sendPacket(
                    groupOwnerIp,
                    packet
                )
            }

        } else {
            service.sendToOtherJoiners { DismissStatusSender(service).invoke(it) }
            // Pauses 1000 ms (10 * 100) after the dismissals, before the network reset below.
            delay(10 * 100)
        }

        service.networkRepository.resetNetwork()
    }

}
