package errors;

import android.view.View;

import app.ui.DebouncedClickListener;

/**
 * The app's single-click helper (its `View.singleClick`): a click is passed on only when more than
 * INTERVAL_MILLIS have passed since the last one passed on, so a double tap does not run an action
 * twice.
 */
public final class ErrorReporter {
    public static final long INTERVAL_MILLIS = 500L;

    private ErrorReporter() {
    }

    public static void setOnClick(View view, View.OnClickListener listener) {
        view.setOnClickListener(new DebouncedClickListener(view, INTERVAL_MILLIS, listener));
    }
}
