package app.audio

import com.priretia.bluetoothlive.model.WalkieStatusPacket
import com.priretia.bluetoothlive.service.WalkieTalkieGuestService

/**
 * ニックネーム設定 → JOIN 送信ヘルパ
 * - 表示名を設定し、ホストへ JOIN を投げる
 */
class SetNameAndJoin(private val service: WalkieTalkieGuestService) {

    /** ニックネームを設定して JOIN を送信 */
    suspend fun run(myName: String) {
        // The name is set before sending, so this Join already carries the new name.
        service.me.name = myName
        service.datagramRepository.send(
            "192.168.49.1",
            WalkieStatusPacket.Join(service.me)
        )
    }
}
