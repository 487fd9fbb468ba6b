package bindings;

import android.widget.Button;
import android.widget.LinearLayout;

/**
 * Views of the info screen (layout fragment_info): how-to-use, introduction and privacy-policy
 * buttons.
 */
public final class ViewBindingHolder {
    public final LinearLayout root;
    public final Button firstView;
    public final Button secondView;
    public final Button thirdView;

    /** The last argument is not used. */
    public ViewBindingHolder(LinearLayout root, Button firstView, Button secondView, Button thirdView, int unused) {
        this.root = root;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
    }
}
