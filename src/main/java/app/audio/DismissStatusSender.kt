/*
 * Sends a Dismiss status packet through the owner's datagram repository.
 */
package app.audio

import com.priretia.bluetoothlive.model.WalkieStatusPacket

internal class DismissStatusSender(val owner: WalkieTalkieBaseService) {

    /**
     * 向指定裝置發送放棄訊息
     */
    suspend fun invoke(value: Any?) {
        // value must be a String; anything else throws ClassCastException.
        owner.datagramRepository.sendPacket(value as String, WalkieStatusPacket.Dismiss)
    }
}
