package viewbindings;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Views of the channel-joiners dialog (layout dialog_channel_joiners): the device-name button, the
 * leave/close button, the QR image and the joiner names.
 */
public final class ChannelJoinersBinding {
    public final LinearLayout root;
    public final Button primaryButton;
    public final Button secondaryButton;
    public final ImageView imageView;
    public final TextView textView;

    /** The last argument is not used. */
    public ChannelJoinersBinding(LinearLayout root, Button primaryButton, Button secondaryButton, ImageView imageView,
            TextView textView, int unused) {
        this.root = root;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.imageView = imageView;
        this.textView = textView;
    }
}
