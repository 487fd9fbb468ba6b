package app.audio

import com.priretia.bluetoothlive.R
import com.priretia.bluetoothlive.service.WalkieTalkieGuestService
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import app.ui.support.TaggedArgs as UiMessage

/**
 * Only tells the user this guest joined; nothing is sent anywhere.
 */
internal suspend fun WalkieTalkieGuestService.sendGuestNotice() {
    messageFlow.emit(UiMessage(R.string.you_have_joined_channel))
}

/**
 * The launch block of [sendGuestNotice], started by PeerConnectListener once the connect succeeds.
 * [completion] is the continuation slot of the Java caller's coroutine form; it is not used.
 */
class GuestNoticeCoroutine(
    private val service: WalkieTalkieGuestService,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = service.sendGuestNotice()
}
