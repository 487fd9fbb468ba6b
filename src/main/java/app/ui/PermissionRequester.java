package app.ui;

import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.jvm.functions.Function0;

/**
 * The app's runtime-permission request. The permissions come in groups, and a group is granted
 * when any one of its permissions is (fine or coarse location, for example). When every group is
 * granted, onGranted runs, at once if nothing has to be asked; otherwise the user is asked for the
 * missing groups and onGranted or onDenied runs with the answer.
 */
public final class PermissionRequester {
    private static final AtomicInteger NEXT_KEY = new AtomicInteger();

    private PermissionRequester() {
    }

    public static void request(Fragment fragment, String[][] groups, Function0<?> onGranted, Function0<?> onDenied) {
        List<String> missing = new ArrayList<>();
        for (String[] group : groups) {
            if (!anyGranted(fragment, group, null)) {
                for (String permission : group) {
                    missing.add(permission);
                }
            }
        }
        if (missing.isEmpty()) {
            onGranted.invoke();
            return;
        }
        // Registered with the activity's registry under a key of its own, so the request may be
        // made at any point of the fragment's life, not only before it is created.
        ActivityResultRegistry registry = fragment.requireActivity().getActivityResultRegistry();
        AtomicReference<ActivityResultLauncher<String[]>> launcher = new AtomicReference<>();
        launcher.set(registry.register("app.ui.PermissionRequester#" + NEXT_KEY.getAndIncrement(),
                new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                    launcher.get().unregister();
                    for (String[] group : groups) {
                        if (!anyGranted(fragment, group, result)) {
                            onDenied.invoke();
                            return;
                        }
                    }
                    onGranted.invoke();
                }));
        launcher.get().launch(missing.toArray(new String[0]));
    }

    private static boolean anyGranted(Fragment fragment, String[] group, Map<String, Boolean> result) {
        for (String permission : group) {
            if (result != null && Boolean.TRUE.equals(result.get(permission))) {
                return true;
            }
            if (ContextCompat.checkSelfPermission(fragment.requireContext(), permission) == PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        }
        return false;
    }
}
