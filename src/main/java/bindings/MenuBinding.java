package bindings;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Views of the menu dialog (layout dialog_menu) that the fragment keeps: how-to-use (button), more
 * apps (button2), privacy policy (button3), terms of service (button4) and the version text.
 */
public final class MenuBinding {
    public LinearLayout root;
    public Button button;
    public Button button2;
    public Button button3;
    public Button button4;
    public TextView versionText;
}
