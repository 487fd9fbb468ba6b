package app.core

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine

class TaskAwaiter(
    private val owner: PeerRepository,
) {
    suspend fun run(collector: FlowCollector<Any>) {
        val range = N3.f_2().apply {
            b = true
            d = Q4.e_2.x_3
            c = 2414
        }.a()

        val store = owner.storeLazy.value
        val res = store.d(0, range)

        val awaited = suspendCancellableCoroutine<Any> { cont ->
            res.addOnSuccessListener(p3.i_2.a, Y4.c_2(TaskSuccessCallback(store, 0, cont), 11))
            res.addOnFailureListener(p3.i_2.a, C2.f_2(cont, 10))
        }

        collector.emit(awaited)
    }


}
