/*
 * Static helpers that let an activity turn the screen on and show above the lock screen. They also
 * build a class loader that searches the given dex path before its parent.
 */
package app.ui;

import android.app.Activity;

import dalvik.system.DelegateLastClassLoader;

public abstract class ActivityHelper {


    public static void noOp() {
        // nothing to do here
    }

    public static void turnScreenOn(Activity activity) {
        activity.setTurnScreenOn(true);
    }

    public static void showWhenLocked(Activity activity) {
        activity.setShowWhenLocked(true);
    }

    public static DelegateLastClassLoader createClassLoader(final ClassLoader parent, final String dexPath) {
        return new DelegateLastClassLoader(dexPath, parent);
    }

}
