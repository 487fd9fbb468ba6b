package app.ui;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.priretia.bluetoothlive.R;
import com.priretia.bluetoothlive.ui.MainActivity;

import keystore.AndroidKeyStoreStandIn;

import org.robolectric.Robolectric;

/** Starts the app's main screen and runs the main looper for the UI tests. */
final class UiTestSupport {
    private UiTestSupport() {
    }

    static MainActivity startApp() {
        AndroidKeyStoreStandIn.install();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    static NavController nav(MainActivity activity) {
        return Navigation.findNavController(activity, R.id.nav_host_fragment);
    }

    /** The screen of the given class that the nav host shows now. */
    static <T extends Fragment> T screen(MainActivity activity, Class<T> type) {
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

    /** Runs the main looper until the condition holds (work may come from other threads), at most 5 s. */
    static boolean await(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(50);
        }
        return false;
    }
}
