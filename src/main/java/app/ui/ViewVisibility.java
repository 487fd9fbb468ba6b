package app.ui;

import android.view.View;

/**
 * The app's show and hide helpers for views.
 */
public final class ViewVisibility {
    private ViewVisibility() {
    }

    /** Takes the view out of the layout (GONE). */
    public static void hide(View view) {
        view.setVisibility(View.GONE);
    }

    public static void show(View view) {
        view.setVisibility(View.VISIBLE);
    }
}
