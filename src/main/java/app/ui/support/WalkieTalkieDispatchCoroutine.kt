/*
 * Routes each AmplitudeState to one of two ObservedValueBinders, wrapping it in a
 * WalkieTalkieAmplitudeUpdater for the fragment. OutgoingAmplitude values go to firstHandler with
 * 0, Incoming values go to secondHandler with 1, and any other state is dropped.
 */
package app.ui.support

import app.timer.ObservedValueBinder
import com.priretia.bluetoothlive.ui.walkietalkie.WalkieTalkieFragment

 class WalkieTalkieDispatchCoroutine(
    val firstHandler: ObservedValueBinder,
    val secondHandler: ObservedValueBinder,
    val fragment: WalkieTalkieFragment


) : suspend (AmplitudeState) -> Unit {

    override suspend fun invoke(value: AmplitudeState) {
        when (value) {
            is OutgoingAmplitude -> firstHandler.execute(WalkieTalkieAmplitudeUpdater(fragment, value, null, 0) as suspend () -> Unit)
            is Incoming -> secondHandler.execute(WalkieTalkieAmplitudeUpdater(fragment, value, null, 1) as suspend () -> Unit)
        }
    }
}
