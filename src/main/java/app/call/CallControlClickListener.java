/*
 * Handles clicks on the call-screen controls of a BaseCallActivity. One listener class serves
 * several buttons, and the action code fixed at construction picks what a click does. Action 0
 * posts an ActivityRunnable to the UI thread. Action 1 sends an end-call packet to the other
 * participants through the activity's CallViewModel and then finishes the activity. Any other
 * action mutes the local microphone, tells peers, changes the mic button icon and shows a
 * snackbar. Exceptions in these steps are handed to Crashlytics instead of being thrown, so in
 * action 1 the activity still finishes after a failed send, provided the Crashlytics component is
 * present.
 */
package app.call;

import android.net.wifi.p2p.WifiP2pInfo;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.priretia.bluetoothlive.model.InCallPacket;
import com.priretia.bluetoothlive.model.Participant;
import com.priretia.bluetoothlive.ui.call.BaseCallActivity;
import com.google.android.gms.internal.ads.Oe;

import java.util.ArrayList;

import G.ActivityRunnable;
import app.timer.SnackbarHelper;
import o4.FirebaseApp;
import p6.Intrinsics;
import v4.FirebaseCrashlytics;

public final class CallControlClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick: 0, 1, or any other value, which is treated as the mute action.
     */
    public final int action;
    public final BaseCallActivity activity;

    public CallControlClickListener(BaseCallActivity baseCallActivity, int i) {
        this.action = i;
        this.activity = baseCallActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        BaseCallActivity baseCallActivity = this.activity;
        CoordinatorLayout coordinatorLayout;
        switch (i) {
            case 0:
                int i2 = BaseCallActivity.DEFAULT_VALUE;
                Intrinsics.e("this$0", baseCallActivity);
                // The work is delegated to ActivityRunnable with selector 9. runOnUiThread runs it
                // at once when already on the main thread, as a click normally is.
                baseCallActivity.runOnUiThread(new ActivityRunnable(baseCallActivity, 9));
                return;
            case 1:
                int i3 = BaseCallActivity.DEFAULT_VALUE;
                Intrinsics.e("this$0", baseCallActivity);
                CallViewModel viewModel = baseCallActivity.getViewModel();
                try {
                    // p2pInfo must be set before this button is used. If it is unset, an
                    // uninitialized-property exception is thrown here and caught below, and no
                    // packet is sent.
                    WifiP2pInfo wifiP2pInfo = viewModel.p2pInfo;
                    if (wifiP2pInfo == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("p2pInfo");
                        throw null;
                    }
                    // The group owner sends GroupOwnerEndCall and any other device sends EndCall.
                    // CallPacketHandler treats GroupOwnerEndCall like the last peer leaving, while
                    // EndCall only removes the sender's tile unless no other tiles remain.
                    InCallPacket endCall = wifiP2pInfo.isGroupOwner ? new InCallPacket.GroupOwnerEndCall(viewModel.getMe()) : new InCallPacket.EndCall(viewModel.getMe());
                    viewModel.broadcast(endCall);
                } catch (Exception e) {
                    // Looks up the Crashlytics component and throws NullPointerException if it is
                    // absent. Otherwise it passes the exception, the current thread and the time
                    // to the component's controller, so the click does not crash.
                    FirebaseCrashlytics crashlytics = (FirebaseCrashlytics) FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
                    if (crashlytics == null) {
                        throw new NullPointerException("FirebaseCrashlytics component is not present.");
                    }
                    z4.m_2 controller = crashlytics.a.g;
                    Thread thread = Thread.currentThread();
                    long currentTimeMillis = System.currentTimeMillis();
                    Oe oe = new Oe(controller, currentTimeMillis, e, thread);
                    x0.a_2.n(controller.e, oe);
                }
                // Sits after the try/catch, so the activity closes whether or not the broadcast
                // succeeded.
                baseCallActivity.finish();
                return;
            default:
                int i4 = BaseCallActivity.DEFAULT_VALUE;
                Intrinsics.e("this$0", baseCallActivity);
                try {
                    CallViewModel viewModel2 = baseCallActivity.getViewModel();
                    // Reads the local user's own entry, keyed by guid. If it is missing, no
                    // VoiceDisable is sent, but the button icon and the snackbar below still
                    // change.
                    Participant participant = (Participant) viewModel2.participants.get(viewModel2.getMe().getGuid());
                    if (participant != null) {
                        participant.setVoiceEnabled(false);
                        viewModel2.broadcast(new InCallPacket.VoiceDisable(viewModel2.getMe()));
                    }
                    baseCallActivity.getBinding().micButton.setImageResource(2131165480);
                    ArrayList arrayList = SnackbarHelper.pending;
                    coordinatorLayout = baseCallActivity.getBinding().callLayout;
                    Intrinsics.d("callLayout", coordinatorLayout);
                    String string = baseCallActivity.getString(2131820958);
                    Intrinsics.d("getString(...)", string);
                    SnackbarHelper.show(coordinatorLayout, string);
                    return;
                } catch (Exception e2) {
                    FirebaseCrashlytics crashlytics = (FirebaseCrashlytics) FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
                    if (crashlytics == null) {
                        throw new NullPointerException("FirebaseCrashlytics component is not present.");
                    }
                    z4.m_2 controller = crashlytics.a.g;
                    Thread thread = Thread.currentThread();
                    long currentTimeMillis = System.currentTimeMillis();
                    Oe oe = new Oe(controller, currentTimeMillis, e2, thread);
                    x0.a_2.n(controller.e, oe);
                    return;
                }
        }
    }
}
