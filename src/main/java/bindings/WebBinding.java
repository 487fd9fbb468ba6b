package bindings;

import android.webkit.WebView;
import android.widget.LinearLayout;

/**
 * Views of the web screen (layout activity_web): the root and its WebView.
 */
public final class WebBinding {
    public final LinearLayout root;
    public final WebView view;

    public WebBinding(LinearLayout root, WebView view) {
        this.root = root;
        this.view = view;
    }
}
