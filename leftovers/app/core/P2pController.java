// Library code that R8 merged or inlined into src/main/java/app/core/P2pController.java, moved out of the app class
// verbatim (first-commit text). It does not compile and is not built: the app now calls the
// real library for this work, or never reached it.

// ---- inlined FirebaseCrashlytics.recordException (connectToPeer and disconnect) (first-commit lines 98-108, 121-131)
            CrashReporter crashReporter = (CrashReporter) AppRegistry.getInstance().get(CrashReporter.class);
            if (crashReporter == null) {
                throw new NullPointerException("FirebaseCrashlytics component is not present.");
            }
            CrashController controller = crashReporter.core.controller;
            Thread currentThread = Thread.currentThread();
            controller.getClass();
            long currentTimeMillis = System.currentTimeMillis();
            Oe oe = new Oe(controller, currentTimeMillis, e, currentThread);
            WorkerUtils.submit(controller.worker, oe);
        }
            CrashReporter crashReporter = (CrashReporter) AppRegistry.getInstance().get(CrashReporter.class);
            if (crashReporter == null) {
                throw new NullPointerException("FirebaseCrashlytics component is not present.");
            }
            CrashController controller = crashReporter.core.controller;
            Thread currentThread = Thread.currentThread();
            controller.getClass();
            long currentTimeMillis = System.currentTimeMillis();
            Oe oe = new Oe(controller, currentTimeMillis, e, currentThread);
            WorkerUtils.submit(controller.worker, oe);
        }

// ---- imports of the inlined crash reporting
import com.google.android.gms.internal.ads.Oe;
import crashcore.CrashController;
import registry.AppRegistry;
import reporting.CrashReporter;
import workers.WorkerUtils;
