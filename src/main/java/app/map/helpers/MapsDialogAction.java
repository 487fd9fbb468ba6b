/*
 * One action type whose a() does one of seven jobs on a MapsActivity, picked by the index given at
 * construction. Cases 0, 1, 4 and the default build and return a dialog object without showing it.
 * Cases 2 and 5 sleep on the calling thread and then post MapsRunnable work with runOnUiThread.
 * Case 3 counts retries and either shows a final alert, or hides an image, shows a message and
 * passes a new case-2 action to n0_2.t. Any Throwable from the switch, checked ones included,
 * leaves a() unchanged through sneakyThrow.
 */
package app.map.helpers;

import B4.n0_2;

import android.app.Dialog;
import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.core.EventBus;
import app.timer.UiUtils;
import com.priretia.bluetoothlive.model.UserInfo;
import com.priretia.bluetoothlive.ui.map.MapsActivity;
import com.google.android.gms.internal.ads.Ad;

public final class MapsDialogAction extends p6.i_2 implements o6.a_2 {
    /**
     * Chooses the branch in a(); any value outside 0 to 5 falls to the default NameDialog case.
     */
    public final int caseIndex;
    public final MapsActivity activity;
    public MapsDialogAction(MapsActivity activity, int i) {
        super(0);
        this.caseIndex = i;
        this.activity = activity;
    }

    @Override
    public final Object a() {
        try {
            MapsActivity activity = this.activity;

            switch (this.caseIndex) {
                case 0: {
                    // Cases 0 and 1 differ only in their two string resources and the
                    // DialogButtonListener kind (1 here, 0 below); each dialog ignores touches
                    // outside it and is returned to the caller unshown.
                    A4.p_2 builder = new A4.p_2(activity);
                    builder.m(2131820669);
                    builder.k(2131820668);
                    ((j.d_2) builder.w).l = false;
                    builder.l(2131820652, new DialogButtonListener(activity, 1));
                    Dialog dialog = builder.h();
                    dialog.setCanceledOnTouchOutside(false);
                    return dialog;
                }
                case 1: {
                    A4.p_2 builder = new A4.p_2(activity);
                    builder.m(2131820991);
                    builder.k(2131820990);
                    ((j.d_2) builder.w).l = false;
                    builder.l(2131820652, new DialogButtonListener(activity, 0));
                    Dialog dialog = builder.h();
                    dialog.setCanceledOnTouchOutside(false);
                    return dialog;
                }
                case 2:
                    // Blocks whichever thread calls a() for 5000 ms, then posts MapsRunnable kind
                    // 0, which makes binding.z visible again.
                    Thread.sleep((long)5000);
                    activity.runOnUiThread(new MapsRunnable(activity, 0));
                    return b6.k.a;
                case 3: {
                    // The pre-increment tests the new count. For example, counts 1 and 2 take the
                    // retry branch and count 3 shows the alert. Because the test is equality,
                    // counts 4 and later retry again.
                    if(++activity.retryCount == 3){
                        A4.p_2 p_ = new A4.p_2(activity);
                        p_.m(2131820935);
                        p_.k(2131820934);
                        p_.l(android.R.string.ok, null);
                        // Unlike cases 0 and 1, this alert is shown here and not returned; its OK
                        // button has no listener.
                        p_.h().show();
                    }else{
                        Ad binding = activity.binding;
                        if (binding == null) {
                            p6.h_2.g("binding");
                            throw null;
                        }
                        ((ImageView) binding.z).setVisibility(8);
                        markView(activity);
                        // try again on a background thread
                        n0_2.t(0, new MapsDialogAction(activity, 2), 31);
                    }
                    // This runs after both branches, so moveCameraToUser is called on each retry
                    // whenever userInfo is set.
                    UserInfo userInfo = activity.userInfo;
                    if(userInfo != null) {
                        activity.moveCameraToUser(userInfo);
                    }
                    return b6.k.a;
                }
                case 4: {
                    // Cases 4 and the default both need viewModel and eventBus to be set; if
                    // either is null, the constructor is never reached.
                    CallViewModel viewModel = activity.viewModel;
                    if (viewModel == null) {
                        p6.h_2.g("viewModel");
                        throw null;
                    }

                    EventBus eventBus = activity.eventBus;
                    if (eventBus == null) {
                        p6.h_2.g("eventBus");
                        throw null;
                    }
                    return new PeerCallDialog(activity, viewModel, eventBus);
                }
                case 5:
                    // Two five-second waits: MapsRunnable kind 1 shows the message after the first
                    // wait, and kind 2 makes binding.z visible after the second, about ten seconds
                    // after the call.
                    Thread.sleep(5000);
                    activity.runOnUiThread(new MapsRunnable(activity, 1));
                    Thread.sleep(5000);
                    activity.runOnUiThread(new MapsRunnable(activity, 2));
                    return b6.k.a;
                default: {
                    CallViewModel viewModel = activity.viewModel;
                    if (viewModel == null) {
                        p6.h_2.g("viewModel");
                        throw null;
                    }

                    EventBus eventBus = activity.eventBus;
                    if (eventBus == null) {
                        p6.h_2.g("eventBus");
                        throw null;
                    }

                    return new NameDialog(activity, viewModel, eventBus);
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Shows the same string resource in the same container as MapsRunnable kind 1.
     */
    private void markView(MapsActivity activity) {
        Ad binding = activity.binding;
        if (binding == null) {
            p6.h_2.g("binding");
            throw null;
        }
        CoordinatorLayout container = (CoordinatorLayout) binding.x;
        p6.h_2.d("mainContainer", container);
        String result = activity.getString(2131820947);
        p6.h_2.d("getString(...)", result);
        UiUtils.showMessage(container, result);
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generics are erased, so the cast is not checked at run time and the original Throwable
        // propagates as it is. The RuntimeException return type only lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
