/*
 * Keeps a guest announcing itself: while the given scope is active, it sends a Join packet
 * carrying the service's own joiner to the group owner's address, then waits three seconds.
 */
package app.audio

import com.priretia.bluetoothlive.model.WalkieStatusPacket
import com.priretia.bluetoothlive.service.WalkieTalkieGuestService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import util.groupOwnerIp

/**
 * ゲストが JOIN を一定間隔で送信し続けるポーラ
 */
class GuestJoinPoller(private val service: WalkieTalkieGuestService) {

    /** 3 秒間隔でホストへ JOIN を送信 */
    suspend fun run(scope: CoroutineScope) {
        while (scope.isActive) {
            service.datagramRepository.sendPacket(
                groupOwnerIp,
                WalkieStatusPacket.Join(service.me)
            )
            delay(3000)
        }
    }
}
