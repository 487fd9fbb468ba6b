package app.ui.support

import app.timer.ObservedValueBinder
import com.priretia.bluetoothlive.ui.walkietalkie.WalkieTalkieFragment

 class WalkieTalkieDispatchCoroutine(
    val firstHandler: ObservedValueBinder,
    val secondHandler: ObservedValueBinder,
    val fragment: WalkieTalkieFragment


) : suspend (AmplitudeEvent) -> Unit {

    /**
     * Outgoing levels go to firstHandler with mode 0, and incoming levels go to secondHandler with
     * mode 1.
     */
    override suspend fun invoke(value: AmplitudeEvent) {
        when (value) {
            is OutgoingAmplitude -> firstHandler.bind(WalkieTalkieAmplitudeUpdater(fragment, value, 0))
            is Incoming -> secondHandler.bind(WalkieTalkieAmplitudeUpdater(fragment, value, 1))
        }
    }
}
