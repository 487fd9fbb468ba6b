/*
 * A UI-thread task for MapsActivity, picked by kind. Kind 1 shows a string resource as a message
 * in the main container; kind 0 and every other kind make binding.z visible. MapsDialogAction
 * posts kinds 0, 1 and 2 with runOnUiThread after its sleeps, because Android views may only be
 * changed on that thread.
 */
package app.map.helpers;

import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.timer.UiUtils;
import com.priretia.bluetoothlive.ui.map.MapsActivity;
import com.google.android.gms.internal.ads.Ad;

public final class MapsRunnable implements Runnable {
    /**
     * Only kind 1 differs; kinds 0, 2 and any other value run the same visibility code.
     */
    public final int kind;
    public final MapsActivity activity;
    public MapsRunnable(MapsActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                p6.h_2.e("this$0", activity);
                Ad binding = activity.binding;
                if (binding == null) {
                    p6.h_2.g("binding");
                    throw null;
                }
                ((ImageView) binding.z).setVisibility(0);
                break;
            }
            case 1: {
                p6.h_2.e("this$0", activity);
                Ad binding = activity.binding;
                if (binding == null) {
                    p6.h_2.g("binding");
                    throw null;
                }
                CoordinatorLayout container = (CoordinatorLayout) binding.x;
                p6.h_2.d("mainContainer", container);
                // Same string resource and container as MapsDialogAction.markView.
                String result = activity.getString(2131820947);
                p6.h_2.d("getString(...)", result);
                UiUtils.showMessage(container, result);
                break;
            }
            default: {
                p6.h_2.e("this$0", activity);
                Ad binding = activity.binding;
                if (binding == null) {
                    p6.h_2.g("binding");
                    throw null;
                }
                ((ImageView) binding.z).setVisibility(0);
                break;
            }
        }
    }
}
