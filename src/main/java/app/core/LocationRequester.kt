/*
 * Serves as a callbackFlow body that asks the fused location client for high-accuracy updates.
 * These go to a StateHolder callback bound to the producer scope, and the flow then suspends until
 * the scope closes.
 */
package app.core

import android.os.Looper
import android.os.Handler
import android.os.WorkSource
import android.util.Log
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.tasks.TaskExecutors
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class LocationRequester(
    val client: FusedLocationProviderClient,
    val locator: PeerRepository
) : suspend (ProducerScope<*>) -> Unit {

    @Suppress("MissingPermission")
    override suspend fun invoke(scope: ProducerScope<*>) {
        val callback = StateHolder(scope)

        val request = LocationRequest.create()

        // Updates are requested every 10 000 ms, but may arrive as often as every 5 000 ms.
        request.interval = 10000L
        request.fastestInterval = 5000L
        request.priority = LocationRequest.PRIORITY_HIGH_ACCURACY

        // Callbacks are delivered on the main looper, with myLooper only as a fallback; the !!
        // below throws if neither exists.
        var looper: Looper? = Looper.getMainLooper()
        if (looper == null) {
            looper = Looper.myLooper()
        }
        val task = client.requestLocationUpdates(request, callback, looper!!)
        // A failed registration (e.g. no location permission) is logged; the flow then stays
        // without updates.
        task.addOnFailureListener(TaskExecutors.MAIN_THREAD) {
            Log.e(com.bumptech.glide.LogTags.tagOf(scope), "requestLocationUpdates failed $it")
        }

        // The cleanup is given the client and the same callback object that was registered.
        val cleanup = TaskLambda(client, 0, callback)
        scope.awaitClose(cleanup)
    }
}
