package uihelpers;

import android.app.Activity;
import android.view.View;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;

/**
 * The app's message helpers: a snackbar for short messages, and an information dialog (used when a
 * permission is refused).
 */
public final class ViewMessages {
    /** The snackbars on screen now. */
    public static final ArrayList<Snackbar> entries = new ArrayList<>();

    private ViewMessages() {
    }

    public static void showMessage(View view, String text) {
        Snackbar snackbar = Snackbar.make(view, text, Snackbar.LENGTH_LONG);
        snackbar.addCallback(new Snackbar.Callback() {
            @Override
            public void onDismissed(Snackbar dismissed, int event) {
                entries.remove(dismissed);
            }
        });
        entries.add(snackbar);
        snackbar.show();
    }

    /** A dialog with a title, a message and an OK button that closes it. */
    public static void showInfoDialog(Activity activity, int title, int message) {
        new MaterialAlertDialogBuilder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
