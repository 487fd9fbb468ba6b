package app.audio

import com.priretia.bluetoothlive.R
import com.priretia.bluetoothlive.service.WalkieTalkieGuestService
import ui.UiMessage

/**
 * Only tells the user this guest joined; nothing is sent anywhere.
 */
internal suspend fun WalkieTalkieGuestService.sendGuestNotice() {
    messageFlow.emit(UiMessage(R.string.you_have_joined_channel))
}
