package app.ui;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.priretia.bluetoothlive.R;
import com.priretia.bluetoothlive.ui.MainActivity;

import keystore.AndroidKeyStoreStandIn;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.TimeoutKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import errors.ErrorReporter;

import java.time.Duration;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the program as the launcher does and runs the main looper for the UI tests. The host
 * device's state (keystore, device name "Test phone") is set first.
 */
public final class UiTestSupport {
    public static final String DEVICE_NAME = "Test phone";

    private UiTestSupport() {
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The launcher's intent for this package, as the package manager resolves it from the manifest. */
    static Intent launcherIntent() {
        Intent intent = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        assertNotNull("no launcher activity", intent);
        return intent;
    }

    /** Starts the launcher activity (it must be MainActivity) and lets its start run. */
    public static MainActivity startApp() {
        if (System.getenv("TEST_LOG") != null) {
            ShadowLog.stream = System.out;
        }
        AndroidKeyStoreStandIn.install();
        Settings.Global.putString(app().getContentResolver(), "device_name", DEVICE_NAME);
        Intent launch = launcherIntent();
        if (!MainActivity.class.getName().equals(launch.getComponent().getClassName())) {
            throw new AssertionError("launcher is " + launch.getComponent());
        }
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        idle();
        return activity;
    }

    private static final Map<View, Long> lastClicks = new WeakHashMap<>();

    /**
     * Clicks the view as a user would: the app's buttons take one click per
     * ErrorReporter.INTERVAL_MILLIS (real time), so a second click on the same view waits for that.
     */
    public static void click(View view) {
        Long last = lastClicks.get(view);
        if (last != null) {
            await("the click interval", () -> System.currentTimeMillis() - last > ErrorReporter.INTERVAL_MILLIS);
        }
        lastClicks.put(view, System.currentTimeMillis());
        view.performClick();
    }

    public static NavController nav(MainActivity activity) {
        return Navigation.findNavController(activity, R.id.nav_host_fragment);
    }

    /** The screen of the given class that the nav host shows now. */
    public static <T extends Fragment> T screen(MainActivity activity, Class<T> type) {
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        for (Fragment fragment : host.getChildFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " shown");
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the main looper (and its clock, in 100 ms steps) until the condition holds; work may
     * come from other threads. Fails after 10 s.
     */
    static void await(String what, BooleanSupplier condition) {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    /** Waits for the value to be non-null and returns it. */
    static <T> T awaitValue(String what, Supplier<T> value) {
        Object[] seen = new Object[1];
        await(what, () -> (seen[0] = value.get()) != null);
        @SuppressWarnings("unchecked")
        T result = (T) seen[0];
        return result;
    }

    /** The first value of a flow (waits for it at most 10 s). */
    static Object first(Flow<?> flow) {
        try {
            return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, continuation) -> TimeoutKt.withTimeout(10_000L, (s, c) -> FlowKt.first(flow, c), continuation));
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** The next activity the given activity started (waits for it). */
    static Intent awaitStartedActivity(Activity activity) {
        return awaitValue("an activity start", () -> shadowOf(activity).getNextStartedActivity());
    }

    /**
     * Waits for the given activity to start an activity with the given action (the starts before
     * it, such as the first start's introduction, are passed over).
     */
    public static Intent awaitStartedActivity(Activity activity, String action) {
        return awaitValue(action, () -> {
            Intent next;
            while ((next = shadowOf(activity).getNextStartedActivity()) != null) {
                if (action.equals(next.getAction())) {
                    return next;
                }
            }
            return null;
        });
    }

    /** The text of the first visible TextView under root whose text contains the given part, or null. */
    static TextView findText(View root, String part) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(part)) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), part);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
