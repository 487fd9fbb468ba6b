/*
 * Collects two kinds of values, chosen by mode. Mode 0 takes a payment status, logs a Firebase
 * Analytics event naming the role and tier, then lets the owner check that status. Any other mode
 * treats each value as a captured sample buffer, sends it to the other joiners and emits its
 * amplitude.
 */
package app.audio

import app.core.PaymentStatus as FlowKt
import app.core.PaymentStatus.Paid
import app.core.PaymentStatus.Unpaid as Trial
import app.ui.support.OutgoingAmplitude
import app.util.AmplitudeCalculator
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.flow.FlowCollector

class SessionTracker(val owner: WalkieTalkieBaseService, val mode: Int) : FlowCollector<Any?> {

    /**
     * 模式 0：記錄付費狀態的分析事件並檢查付費狀態；其他模式：處理語音樣本
     */
    override suspend fun emit(value: Any?) = when (mode) {
        0 -> {
            val status: FlowKt = value as FlowKt
            owner.logManager.let { unit ->
                val role = if (owner.isHost) "host" else "guest"
                val walkietalkieType = when (status) {
                    is Paid -> "paid"
                    is Trial -> if (System.currentTimeMillis() < status.freeUntil) "free" else "unpaid"
                }
                // For example, a guest with a Paid status logs guest_started_paid.
                val eventName = "${role}_started_$walkietalkieType"
                val analytics = FirebaseAnalytics.getInstance(unit.context)
                analytics.logEvent(eventName, null)
            }
            owner.checkPaymentStatus(status)
        }

        else -> processSamples(value as ShortArray)
    }

    suspend fun processSamples(samples: ShortArray) {
        // Samples go out to the other joiners before the outgoing amplitude is emitted.
        owner.sendToOtherJoiners { SendBytesRoutine(owner, samples)(it) }
        owner.commandFlow.emit(OutgoingAmplitude(AmplitudeCalculator.calculate(samples)))
    }
}
