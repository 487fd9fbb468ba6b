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
        val store = owner.storeLazy.value as FusedLocationProviderClient
        val res = store.lastLocation

        val awaited = suspendCancellableCoroutine<Any> { cont ->
            // A null last location never resumes; the merged location updates go on regardless.
            res.addOnSuccessListener(TaskExecutors.MAIN_THREAD) { ResultCallback(store, 0, cont).invoke(it) }
            res.addOnFailureListener(TaskExecutors.MAIN_THREAD) { cont.resumeWithException(it) }
        }

        collector.emit(awaited)
    }


}
