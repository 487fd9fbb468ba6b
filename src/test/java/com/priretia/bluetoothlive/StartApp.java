/*
 * Starts MainActivity under Robolectric with native graphics, then dumps the text of every visible
 * view to standard output and renders the window's root view into a PNG file. The keystore and
 * device name are set before the activity is built, because the activity's start may read them.
 * Unlike the UI tests, the activity is built from its class with no launcher intent, and the main
 * looper is idled once rather than awaited.
 */
package com.priretia.bluetoothlive;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.priretia.bluetoothlive.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The program's start (README): launches the launcher activity under Robolectric, prints the text
 * of the visible views and writes target/start-screen.png. Not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        // The host device: a keystore (Robolectric has none) and a device name.
        keystore.AndroidKeyStoreStandIn.install();
        // The device name is written into the global settings that the app can read while it
        // starts.
        Settings.Global.putString(RuntimeEnvironment.getApplication().getContentResolver(), "device_name", "Robolectric phone");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Running posted main-looper work lets the first screen settle before its texts are read.
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + activity.getClass().getSimpleName());
        printTexts(root);
        // Bitmap.createBitmap rejects a width or height of 0, which an unmeasured root view would
        // have; at least 1 by 1 is used then.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Relative to the working directory; the target folder must already exist, or opening the
        // stream fails.
        File out = new File("target/start-screen.png");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            // PNG is lossless, so the quality argument 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("== screen written to " + out.getAbsolutePath());
    }

    /**
     * Walks the view tree depth first; an invisible or gone view is skipped with its whole
     * subtree, and empty texts are not printed.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
