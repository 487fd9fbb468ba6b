/*
 * Click handler for a VideoCallActivity's video controls: action 0 switches the camera mode, and
 * any other action toggles local video. Both branches work on the activity's cameraView and end
 * with a snackbar in callLayout whose message depends on the resulting state. The toggle also goes
 * through CallViewModel.toggleVideo, which flips the local participant's flag and tells peers. Any
 * exception, including an unset cameraView, is passed to Crashlytics, and the click returns
 * without a snackbar.
 */
package app.call;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.priretia.bluetoothlive.ui.call.VideoCallActivity;
import com.google.android.gms.internal.ads.Oe;

import java.util.ArrayList;

import app.timer.SnackbarHelper;
import o4.FirebaseApp;
import p6.Intrinsics;
import v4.FirebaseCrashlytics;

public final class VideoCallClickListener implements View.OnClickListener {
    /**
     * 0 switches the camera mode, and any other value toggles video.
     */
    public final int action;
    public final VideoCallActivity activity;

    public VideoCallClickListener(VideoCallActivity videoCallActivity, int i) {
        this.action = i;
        this.activity = videoCallActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CoordinatorLayout coordinatorLayout;
        String string;
        switch (this.action) {
            case 0:
                VideoCallActivity videoCallActivity = this.activity;
                int i = VideoCallActivity.defaultRequestCode;
                Intrinsics.e("this$0", videoCallActivity);
                try {
                    CameraPreview cameraPreview2 = videoCallActivity.cameraView;
                    if (cameraPreview2 != null) {
                        // The preview is stopped before the mode changes and restarted after it,
                        // so the restart uses the new mode.
                        cameraPreview2.stopPreview();
                        // Flips between 0 and 1, and any other value becomes 0. Example: 1 becomes
                        // 0, 0 becomes 1, and 5 becomes 0.
                        cameraPreview2.mode = cameraPreview2.mode == 0 ? 1 : 0;
                        cameraPreview2.startPreview();
                        int i2 = cameraPreview2.mode;
                        // The mode is read after startPreview. A value other than 0 or 1 returns
                        // without a snackbar.
                        if (i2 != 0) {
                            if (i2 == 1) {
                                ArrayList arrayList = SnackbarHelper.pending;
                                coordinatorLayout = videoCallActivity.getBinding().callLayout;
                                Intrinsics.d("callLayout", coordinatorLayout);
                                string = videoCallActivity.getString(2131820955);
                                Intrinsics.d("getString(...)", string);
                            } else {
                                return;
                            }
                        } else {
                            ArrayList arrayList2 = SnackbarHelper.pending;
                            coordinatorLayout = videoCallActivity.getBinding().callLayout;
                            Intrinsics.d("callLayout", coordinatorLayout);
                            string = videoCallActivity.getString(2131820954);
                            Intrinsics.d("getString(...)", string);
                        }
                        SnackbarHelper.show(coordinatorLayout, string);
                        return;
                    }
                    // Reached only when cameraView is null. The exception thrown here is caught
                    // below and reported.
                    Intrinsics.throwUninitializedPropertyAccessException("cameraView");
                    throw null;
                } catch (Exception e) {
                    FirebaseCrashlytics crashlytics = (FirebaseCrashlytics) FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
                    if (crashlytics == null) {
                        throw new NullPointerException("FirebaseCrashlytics component is not present.");
                    }
                    z4.m_2 controller = crashlytics.a.g;
                    Thread thread = Thread.currentThread();
                    long currentTimeMillis = System.currentTimeMillis();
                    Oe oe = new Oe(controller, currentTimeMillis, e, thread);
                    x0.a_2.n(controller.e, oe);
                    return;
                }
            default:
                VideoCallActivity videoCallActivity2 = this.activity;
                int i3 = VideoCallActivity.defaultRequestCode;
                Intrinsics.e("this$0", videoCallActivity2);
                try {
                    // toggleVideo has already flipped the flag and broadcast it, so this UI
                    // follows its result. It also returns false when the local participant is
                    // missing, which takes the video-off path.
                    if (videoCallActivity2.getViewModel().toggleVideo()) {
                        CameraPreview cameraPreview3 = videoCallActivity2.cameraView;
                        if (cameraPreview3 != null) {
                            cameraPreview3.startPreview();
                            videoCallActivity2.getBinding().localVideoView.f(true);
                            videoCallActivity2.getBinding().videoButton.setImageResource(2131165479);
                            ArrayList arrayList3 = SnackbarHelper.pending;
                            coordinatorLayout = videoCallActivity2.getBinding().callLayout;
                            Intrinsics.d("callLayout", coordinatorLayout);
                            string = videoCallActivity2.getString(2131820957);
                            Intrinsics.d("getString(...)", string);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("cameraView");
                            throw null;
                        }
                    } else {
                        CameraPreview cameraPreview4 = videoCallActivity2.cameraView;
                        if (cameraPreview4 != null) {
                            // Stops the preview, hides the local view and sets the video-off icon.
                            // Both the icon and the message differ from the enable branch.
                            cameraPreview4.stopPreview();
                            videoCallActivity2.getBinding().localVideoView.d(true);
                            videoCallActivity2.getBinding().videoButton.setImageResource(2131165476);
                            ArrayList arrayList4 = SnackbarHelper.pending;
                            coordinatorLayout = videoCallActivity2.getBinding().callLayout;
                            Intrinsics.d("callLayout", coordinatorLayout);
                            string = videoCallActivity2.getString(2131820956);
                            Intrinsics.d("getString(...)", string);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("cameraView");
                            throw null;
                        }
                    }
                    // Shared by both toggle branches, each of which assigns coordinatorLayout and
                    // string before reaching it.
                    SnackbarHelper.show(coordinatorLayout, string);
                    return;
                } catch (Exception e2) {
                    // Same Crashlytics hand-off as the camera branch. It throws
                    // NullPointerException only if the component is absent.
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
