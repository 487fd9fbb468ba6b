/*
 * Each time MapsActivity reaches RESUMED, waits five seconds and then runs requestPurposeUseCase.
 * Leaving RESUMED cancels the block, so a pause within those five seconds skips that run.
 */
package app.map.helpers

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.priretia.bluetoothlive.ui.map.MapsActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class LifecycleLaunchCoroutine(val activity: MapsActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            delay(5000)
            activity.requestPurposeUseCase.invoke()
        }
    }
}
