// Library code that R8 merged or inlined into src/main/java/com/priretia/bluetoothlive/ui/MainActivity.java, moved out of the app class
// verbatim (first-commit text). It does not compile and is not built: the app now calls the
// real library for this work, or never reached it.

// ---- inlined AppUpdateManagerFactory.create(this).getAppUpdateInfo() (Play Core internals) (first-commit lines 113-145)
      U3.d_2 manager;
      // The update manager is created once per process under the class lock. It falls back to this
      // activity when getApplicationContext returns null.
      synchronized (U3.b_2.class) {
         if (U3.b_2.a_3 == null) {
            Context applicationContext;
            U3.f_2 module = new U3.f_2((applicationContext = this.getApplicationContext()) == null ? this
                    : applicationContext, 0);
            U3.b_2.a_3 = new U3.d_2(module);
         }
         manager = U3.b_2.a_3;
      }
      U3.e_2 updateManager = (U3.e_2) manager.w.a_4();
      String packageName = updateManager.b.getPackageName();
      k logger = j_2.e;
      j_2 updateService = updateManager.a;
      o_2 serviceConnection = updateService.a;
      p_2 task;
      // With no service connection the task fails at once with error -9. It logs only when
      // PlayCore logging is enabled at error level.
      if (serviceConnection == null) {
         Object[] args = {-9};
         if (Log.isLoggable("PlayCore", 6)) {
            Log.e("PlayCore", k.g(logger.w, "onError(%d)", args));
         }
         task = i3.c_2.j(new N2.j_2(-9));
      } else {
         logger.f("requestUpdateInfo(%s)", packageName);
         p3.h_2 source = new p3.h_2();
         U3.h_2 request = new U3.h_2(updateService, source, packageName, source);
         U3.h_2 runnable = new U3.h_2(serviceConnection, source, source, request);
         // The request runs on the connection's handler, so the task completes later and never
         // inside onCreate.
