/*
 * DialogFragment that returns a preset dialog when one is set, otherwise builds one empty
 * AlertDialog from the host activity and keeps it for later calls; cancel events go to an optional
 * listener.
 */
package app.dialog;

import P2.B_2;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

public final class CancellableDialogFragment extends DialogFragment {
    public Dialog dialog;
    public DialogInterface.OnCancelListener cancelListener;
    public AlertDialog alertDialog;

    public CancellableDialogFragment() {}

    @Override
    // android.app.DialogFragment
    public final void onCancel(DialogInterface dialogInterface) {
        // With no listener set, a cancel is simply ignored here.
        DialogInterface.OnCancelListener onCancelListener = this.cancelListener;
        if (onCancelListener != null) {
            onCancelListener.onCancel(dialogInterface);
        }
    }

    @Override
    // android.app.DialogFragment
    public final Dialog onCreateDialog(Bundle bundle) {
        Dialog dialog;
        Dialog dialog2 = this.dialog;
        if (dialog2 != null) {
            dialog = dialog2;
        } else {
            setShowsDialog(false);
            AlertDialog alertDialog = this.alertDialog;
            if (alertDialog == null) {
                Activity activity = getActivity();
                B_2.j(activity);
                // The builder sets no title, message or buttons.
                alertDialog = new AlertDialog.Builder(activity).create();
                this.alertDialog = alertDialog;
            }
            dialog = alertDialog;
        }
        return dialog;
    }

    /**
     * The int is ignored; all fields start null, as with the no-argument constructor.
     */
    public CancellableDialogFragment(int i) {}
}
