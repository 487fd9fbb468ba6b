/*
 * Polls every three seconds whether the GPS or network location provider is enabled and emits the
 * result to a flow collector until the coroutine is cancelled. The value is emitted on every poll,
 * whether it changed or not.
 */
package app.core

import android.content.Context
import android.location.LocationManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.isActive
import kotlin.coroutines.coroutineContext

class GpsPollingTask(
    private val owner: PeerRepository,
) : suspend (FlowCollector<Boolean>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Boolean>) {
        val locationManager = owner.context.getSystemService(
            Context.LOCATION_SERVICE
        ) as LocationManager

        while (coroutineContext.isActive) {
            val isOn =
                locationManager.isProviderEnabled("gps") ||
                        locationManager.isProviderEnabled("network")

            collector.emit(isOn)

            delay(3000)
        }
    }
}
