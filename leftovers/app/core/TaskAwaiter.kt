// Library code that R8 merged or inlined into src/main/java/app/core/TaskAwaiter.kt, moved out of the app class
// verbatim (first-commit text). It does not compile and is not built: the app now calls the
// real library for this work, or never reached it.

// ---- inlined FusedLocationProviderClient.getLastLocation() task set-up (first-commit lines 10-17)
        val range = N3.f_2().apply {
            b = true
            d = Q4.e_2.x_3
            c = 2414
        }.a()

        val store = owner.storeLazy.value
        val res = store.d(0, range)
