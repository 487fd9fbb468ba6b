/*
 * Waits 45 seconds, then posts a no-answer message on the activity's event bus and cancels
 * dialing; cancelling the coroutine during the wait skips both.
 */
package app.handshake

import app.core.DisplayMessage
import com.priretia.bluetoothlive.R
import com.priretia.bluetoothlive.ui.handshake.DialingActivity
import kotlinx.coroutines.delay

suspend fun dialingTimeout(activity: DialingActivity) {
    delay(45000L)
    activity.eventBus.post(
        DisplayMessage(
            activity.getString(R.string.error_awaiting_no_answer)
        )
    )
    activity.cancelDialing()
}
