package bindings;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of the host-channel and join-channel dialogs (layouts dialog_host_channel and
 * dialog_join_channel): the first button, the host dialog's OK button, and the content view (the
 * channel-name EditText or the channel list).
 */
public final class DialogBinding {
    public final LinearLayout root;
    public final Button primaryButton;
    public final Button secondaryButton;
    public final View contentView;

    /** Host dialog: dismiss button, host (OK) button and the channel-name field. */
    public DialogBinding(LinearLayout root, Button primaryButton, Button secondaryButton, EditText contentView) {
        this.root = root;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.contentView = contentView;
    }

    /** Join dialog: its button and the channel list; the last argument is not used. */
    public DialogBinding(LinearLayout root, Button primaryButton, RecyclerView contentView, int unused) {
        this.root = root;
        this.primaryButton = primaryButton;
        this.secondaryButton = null;
        this.contentView = contentView;
    }
}
