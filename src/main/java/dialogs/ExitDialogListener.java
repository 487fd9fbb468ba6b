package dialogs;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * OK of an "exit?" dialog; the kind selects the owner's job. Kind 2: the introduction closes.
 */
public final class ExitDialogListener implements DialogInterface.OnClickListener {
    public final Activity activity;
    public final int kind;

    public ExitDialogListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 2:
                this.activity.finish();
                return;
            default:
                throw new AssertionError(this.kind);
        }
    }
}
