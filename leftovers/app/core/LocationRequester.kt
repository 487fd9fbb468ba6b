// Library code that R8 merged or inlined into src/main/java/app/core/LocationRequester.kt, moved out of the app class
// verbatim (first-commit text). It does not compile and is not built: the app now calls the
// real library for this work, or never reached it.

// ---- inlined LocationRequest construction and FusedLocationProviderClient.requestLocationUpdates (first-commit lines 29-65, 73-118)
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
