/*
 * Renames the service's own joiner to the given nickname, then sends one Join packet with it to
 * the group owner, so the host sees the new name.
 */
package app.audio

import com.priretia.bluetoothlive.model.WalkieStatusPacket
import com.priretia.bluetoothlive.service.WalkieTalkieGuestService
import util.groupOwnerIp

/**
 * ニックネーム設定 → JOIN 送信ヘルパ
 * - 表示名を設定し、ホストへ JOIN を投げる
 */
class SetNameAndJoin(private val service: WalkieTalkieGuestService) {

    /** ニックネームを設定して JOIN を送信 */
    suspend fun run(myName: String) {
        service.me.name = myName
        service.datagramRepository.sendPacket(
            groupOwnerIp,
            WalkieStatusPacket.Join(service.me)
        )
    }
}
