package app.core

import android.os.Handler
import android.os.Looper
import android.os.WorkSource
import com.google.android.gms.internal.ads.LJ
import com.google.android.gms.internal.ads.bv
import com.google.android.gms.location.LocationRequest
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

/**
 * Producer block that keeps location updates registered for as long as the producer scope stays
 * open.
 */
class LocationRequester(
    val client: d3.a_2,
    val locator: PeerRepository
) : suspend (ProducerScope<*>) -> Unit {

    @Suppress("MissingPermission")
    override suspend fun invoke(scope: ProducerScope<*>) {
        val callback = StateHolder(scope)

        val api: d3.a_2 = this.client
        // Starts with a one-hour interval (1000 * 60 * 60 = 3,600,000 ms) and a 600,000 ms fastest
        // interval, which is interval / 6. Priority, interval and fastest interval are all
        // overwritten below.
        val request = LocationRequest(
            102,
            1000L * 60 * 60,
            600000L,
            0L,
            Long.MAX_VALUE,
            Long.MAX_VALUE,
            Int.MAX_VALUE,
            0.0f,
            true,
            1000L * 60 * 60,
            0,
            0,
            false,
            WorkSource(),
            null
        )

        // Keeps the derived defaults in step with the interval before it is replaced
        val minInterval: Long = request.x_3
        val interval: Long = request.w
        // 3,600,000 / 6 = 600,000 matches, so the derived value follows the new interval: 10,000 /
        // 6 rounds down to 1,666.
        if (minInterval == interval / 6) {
            request.x_3 = 1666L
        }

        if (request.D == interval) {
            request.D = 10000L
        }

        // Final values are a 10 s interval and a 5 s fastest interval.
        request.w = 10000L
        request.x_3 = 5000L
        g3.e_2.a(100)
        request.v = 100

        // Prefers the main looper. The calling thread's looper is used only if that is null, and
        // it must not be null either.
        var looper: Looper? = Looper.getMainLooper()
        if (looper == null) {
            looper = Looper.myLooper()
            P2.B_2.k("invalid null looper", looper)
        }
        val simpleName = StateHolder::class.java.simpleName
        // The listener holder delivers callbacks on this looper and is tagged with the callback's
        // class name.
        val listenerHolder = O2.j_2(looper, callback, simpleName)
        val clientCall = C1.v_2(api, listenerHolder)

        val registerCall = LJ(clientCall, 4, request)
        val builder = bv()
        builder.w = registerCall
        builder.x_3 = clientCall
        builder.y = listenerHolder
        builder.v = 2436

        val listenerKey = listenerHolder.c as O2.h_2
        P2.B_2.k("Key must not be null", listenerKey)

        val holder = builder.y as O2.j_2
        val methodKey: Int = builder.v
        val registerMethod = Z2.e_2(builder, holder, methodKey)
        val unregisterMethod = C2.f_2(builder, listenerKey)

        P2.B_2.k("Listener has already been released.", holder.c as O2.h_2)

        // Hands the listener registration to the API manager's handler
        val apiManager = api.C
        val taskSource = p3.h_2()
        // The task source completes once the manager's handler has processed the registration
        // posted below.
        apiManager.e(taskSource, methodKey, api)

        val registration = O2.B_2(O2.y_2(registerMethod, unregisterMethod), taskSource)
        val message = O2.x_2(
            registration,
            apiManager.D.get(),
            api
        )
        var handler: Handler = apiManager.H
        // Message code 8 carries the register/unregister pair and the task source to the manager's
        // handler.
        handler.sendMessage(handler.obtainMessage(8, message))

        val task: p3.p_2 = taskSource.a
        val taskListener = TaskListener(scope, 0)
        task.b(p3.i_2.a, taskListener)

        val cleanup = CleanupAction(client, 0, callback)
        // Suspends until the scope is closed or cancelled, then runs the cleanup with the client
        // and the same callback.
        scope.awaitClose(cleanup)
    }
}
