// Library code that R8 merged or inlined into src/main/java/com/priretia/bluetoothlive/data/AudioRepository.java, moved out of the app class
// verbatim (first-commit text). It does not compile and is not built: the app now calls the
// real library for this work, or never reached it.

// ---- inlined FirebaseCrashlytics.recordException (twice) and its imports (first-commit lines 18, 22, 24, 26, 30, 73-83, 118-126)
import com.google.android.gms.internal.ads.Oe;
import container.AppContainer;
import crash.CrashlyticsComponent;
import helpers.Helpers;
import reporting.CrashReporter;
            final CrashlyticsComponent crashlytics = AppContainer.getInstance().getComponent(CrashlyticsComponent.class);
            if (crashlytics == null) {
                // If the crash component is missing, this throws out of the static initializer and
                // the class cannot be initialized at all.
                throw new NullPointerException("FirebaseCrashlytics component is not present.");
            }
            final CrashReporter reporter = crashlytics.core.reporter;
            final Thread thread = Thread.currentThread();
            final long currentTimeMillis = System.currentTimeMillis();
            final Oe oe = new Oe(reporter, currentTimeMillis, e, thread);
            Helpers.submit(reporter.worker, oe);
            final CrashlyticsComponent crashlytics = AppContainer.getInstance().getComponent(CrashlyticsComponent.class);
            if (crashlytics == null) {
                throw new NullPointerException("FirebaseCrashlytics component is not present.");
            }
            final CrashReporter reporter = crashlytics.core.reporter;
            final Thread thread = Thread.currentThread();
            final long currentTimeMillis = System.currentTimeMillis();
            final Oe oe = new Oe(reporter, currentTimeMillis, e, thread);
            Helpers.submit(reporter.worker, oe);
