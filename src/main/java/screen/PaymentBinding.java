package screen;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Views of the payment dialog (layout dialog_payment): the monthly, yearly and video-ad buttons and
 * the free-time countdown text.
 */
public final class PaymentBinding {
    public final LinearLayout root;
    public final Button buttonMonthly;
    public final Button buttonYearly;
    public final Button buttonVideo;
    public final TextView countdownText;

    /** The last argument is not used. */
    public PaymentBinding(LinearLayout root, Button buttonMonthly, Button buttonYearly, Button buttonVideo,
            TextView countdownText, int unused) {
        this.root = root;
        this.buttonMonthly = buttonMonthly;
        this.buttonYearly = buttonYearly;
        this.buttonVideo = buttonVideo;
        this.countdownText = countdownText;
    }
}
