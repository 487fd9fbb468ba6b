// Library code that R8 merged or inlined into src/main/java/app/core/SendPacketTask.java, moved out of the app class
// verbatim (first-commit text). It does not compile and is not built: the app now calls the
// real library for this work, or never reached it.

// ---- imports of the library code below (first-commit lines 8-14, 16-19)
import com.google.android.gms.internal.ads.Oe;
import crashcore.CrashController;
import guard.GuardException;
import guard.GuardedRunner;
import persistence.SqlDeliveryStore;
import registry.AppRegistry;
import reporting.CrashReporter;
import transport.DeliveryContext;
import upload.DeliveryUploader;
import upload.RetryTask;
import workers.WorkerUtils;


// ---- inlined FirebaseCrashlytics.recordException (twice) (first-commit lines 82-91, 100-109)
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
                        CrashReporter crashReporter2 = (CrashReporter) AppRegistry.getInstance().get(CrashReporter.class);
                        if (crashReporter2 == null) {
                            throw new NullPointerException("FirebaseCrashlytics component is not present.");
                        }
                        CrashController controller2 = crashReporter2.core.controller;
                        Thread currentThread2 = Thread.currentThread();
                        controller2.getClass();
                        long currentTimeMillis2 = System.currentTimeMillis();
                        Oe oe2 = new Oe(controller2, currentTimeMillis2, e2, currentThread2);
                        WorkerUtils.submit(controller2.worker, oe2);

// ---- mode 1: datatransport upload runnable (first-commit lines 118-146)
            default:
                DeliveryContext taskCompleted = (DeliveryContext) this.target;
                int retries = this.port;
                Runnable postRunnable = (Runnable) this.owner;
                DeliveryUploader request = (DeliveryUploader) this.payload;
                GuardedRunner scheduler = request.guard;
                try {
                    StoreCommand command = new StoreCommand(request.store, 10);
                    ((SqlDeliveryStore) scheduler).runCriticalSection(command);
                    // A null NetworkInfo means no active network and is treated as offline.
                    NetworkInfo activeNetworkInfo = ((ConnectivityManager) request.context.getSystemService("connectivity")).getActiveNetworkInfo();
                    if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                        // Uploads now only when connected. Otherwise a RetryTask runs inside the
                        // store's critical section.
                        request.upload(taskCompleted, retries);
                    } else {
                        RetryTask f = new RetryTask(request, taskCompleted, retries);
                        ((SqlDeliveryStore) scheduler).runCriticalSection(f);
                    }
                } catch (GuardException exception) {
                    // The delivery is rescheduled one attempt later, e.g. retries 2 becomes 3.
                    request.scheduler.schedule(taskCompleted, retries + 1, false);
                } finally {
                    // Runs on every path, including exceptions other than GuardException.
                    postRunnable.run();
                }
        }
    }
}
