package app.audio

import android.os.CountDownTimer
import app.ui.support.ChannelClosedState
import com.priretia.bluetoothlive.R
import com.priretia.bluetoothlive.ui.walkietalkie.PaymentFragment
import event.LeaveChannelEvent
import java.util.concurrent.TimeUnit

/**
 * Counts a time limit down by the second.
 * - For the service, once the free time is over: from the time checkPaymentStatus has just
 *   published on the countdown flow. Each tick publishes the time left; at the end the channel is
 *   shown closed and the service leaves it (as when the user leaves).
 * - For the payment screen: the free time left, shown as "hh:mm:ss" in its countdown text.
 */
class ConnectionTimer private constructor(
    millisInFuture: Long,
    private val service: WalkieTalkieBaseService?,
    private val fragment: PaymentFragment?,
) : CountDownTimer(millisInFuture, 1000L) {

    constructor(service: WalkieTalkieBaseService) : this(service._status.value ?: 0L, service, null)

    constructor(remainingMillis: Long, fragment: PaymentFragment) : this(remainingMillis, null, fragment)

    override fun onTick(millisUntilFinished: Long) {
        service?._status?.value = millisUntilFinished
        fragment?.let { showFreeTime(it, millisUntilFinished) }
    }

    override fun onFinish() {
        service?.let {
            it._status.value = 0L
            it.eventFlow.tryEmit(ChannelClosedState)
            it.eventBus.post(LeaveChannelEvent)
        }
        fragment?.let { showFreeTime(it, 0L) }
    }

    private fun showFreeTime(fragment: PaymentFragment, millis: Long) {
        val text = String.format(
            "%02d:%02d:%02d",
            TimeUnit.MILLISECONDS.toHours(millis),
            TimeUnit.MILLISECONDS.toMinutes(millis) % 60,
            TimeUnit.MILLISECONDS.toSeconds(millis) % 60,
        )
        fragment.binding?.countdownText?.text = fragment.getString(R.string.free_time_countdown, text)
    }
}
