/*
 * Takes the fused location client from the owner's lazy store, waits on its last-known-location
 * task, and emits the awaited value once to a flow collector. Success is routed through
 * ResultCallback on the main thread. A failure resumes the wait with the task's exception, so
 * invoke throws it to the flow's collector.
 */
package app.core

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.tasks.TaskExecutors
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine

class TaskAwaiter(
    private val owner: PeerRepository,
) : suspend (FlowCollector<Any>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any>) {
        val client = owner.storeLazy.value as FusedLocationProviderClient
        val lastLocation = client.lastLocation

        val awaited = suspendCancellableCoroutine<Any> { cont ->
            // A null last location never resumes; the merged location updates go on regardless.
            lastLocation.addOnSuccessListener(TaskExecutors.MAIN_THREAD) { ResultCallback(client, 0, cont).invoke(it) }
            lastLocation.addOnFailureListener(TaskExecutors.MAIN_THREAD) { cont.resumeWithException(it) }
        }

        collector.emit(awaited)
    }


}
