/*
 * Runs the video variant of the shared call screen. isVideoCall reports true, and onCreate wires
 * the switch-camera and toggle-video buttons and builds a CameraView inside the call camera
 * layout, whose frame sender is pointed at peerInetAddress. onPause stops the camera when the
 * local participant has video on and sets resumeCameraPending, and onResume restarts it only while
 * that flag is set, so the two work as a pair. onDestroy releases the view. Each of the four
 * lifecycle bodies catches Exception and submits a non-fatal report to the Crashlytics
 * controller's background worker instead of crashing.
 */
package com.priretia.bluetoothlive.ui.call;

import helpers.Preconditions;

import reporting.CrashReportTask;

import callbacks.ActivityCallback;

import app.call.CallViewModel;
import calling.CameraFrameSender;
import calling.CameraView;
import app.call.VideoCallClickListener;

import android.os.Bundle;
import android.support.v4.media.session.b_2;
import android.widget.FrameLayout;

import executors.TaskExecutor;

import com.priretia.bluetoothlive.model.Participant;
import com.google.android.gms.internal.ads.Oe;

import errors.ErrorReporter;

import java.net.InetAddress;

import firebase.FirebaseApp;

import checks.BillingPreconditions;

import crash.CrashlyticsComponent;

import submitters.TaskSubmitter;

import controllers.CrashlyticsController;

public final class VideoCallActivity extends BaseCallActivity {
    public static final int NONE = 0;
    /**
     * Assigned once in onCreate. The lifecycle methods below throw through BillingPreconditions
     * while it is still null, and their catch blocks turn that into a report.
     */
    public CameraView cameraView;
    /**
     * True only between an onPause that stopped the camera and the next onResume that restarts it.
     * This keeps onResume from starting a camera that was never stopped, for example when video
     * was off at pause time.
     */
    public boolean resumeCameraPending;
    /**
     * Set to true by the constructor and returned by isVideoCall.
     */
    public final boolean videoCall;

    @Override
    public final boolean isVideoCall() {
        return videoCall;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // super.onCreate stays outside the try, so a failure in the base setup propagates instead
        // of being reported here.
        super.onCreate(bundle);
        try {
            // The two button listeners differ only in the VideoCallClickListener index: 0 here, 1
            // for toggle-video.
            ErrorReporter.setOnClick(getBinding().switchCameraButton, new VideoCallClickListener(this, 0));
            getBinding().toggleVideoButton.setActive(true);
            ErrorReporter.setOnClick(getBinding().toggleVideoButton, new VideoCallClickListener(this, 1));
            Preconditions.startThread(0, new ActivityCallback(this, 9), 31);
            CameraView view = new CameraView(this);
            FrameLayout container = getBinding().callCameraLayout;
            // If setContainer throws, cameraView stays null, and the later lifecycle methods
            // report through the uninitialized-property path.
            view.setContainer(container);
            cameraView = view;
            InetAddress address = peerInetAddress;
            // peerInetAddress comes from the base class. If it is unset, the helper throws; throw
            // null only satisfies the compiler. Control then reaches the catch with cameraView
            // already assigned.
            if (address == null) {
                BillingPreconditions.throwUninitializedProperty("peerInetAddress");
                throw null;
            }
            CameraFrameSender cameraFrameSender = view.getCameraFrameSender();
            cameraFrameSender.peerAddress = address;
        } catch (Exception e) {
            // Record the failure as a non-fatal Crashlytics report
            CrashlyticsComponent crashlytics = (CrashlyticsComponent) FirebaseApp.getInstance().get(CrashlyticsComponent.class);
            // A missing Crashlytics component raises this NullPointerException from inside the
            // handler, where nothing catches it, so it escapes the lifecycle method.
            if (crashlytics == null) {
                throw new NullPointerException("FirebaseCrashlytics component is not present.");
            }
            CrashlyticsController controller = crashlytics.core.controller;
            Thread thread = Thread.currentThread();
            long currentTimeMillis = System.currentTimeMillis();
            // The report carries the controller, the time of the catch, the exception and the
            // thread it was raised on.
            Oe report = new Oe(controller, currentTimeMillis, e, thread);
            TaskExecutor executor = controller.backgroundWorker;
            // onCreate wraps the report in a CrashReportTask with argument 8 and submits it
            // itself. The other lifecycle methods hand the report to TaskSubmitter.submit instead.
            executor.submit(new CrashReportTask(report, 8));
            // After reporting, b_2.k is called with this activity, the base class's error handler
            // and a resource id.
            b_2.k(this, getErrorHandler(), 2131820909);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        try {
            CameraView view = cameraView;
            if (view == null) {
                BillingPreconditions.throwUninitializedProperty("cameraView");
                throw null;
            }
            // Released after super.onDestroy has run.
            view.release();
        } catch (Exception e) {
            // Record the failure as a non-fatal Crashlytics report
            CrashlyticsComponent crashlytics = (CrashlyticsComponent) FirebaseApp.getInstance().get(CrashlyticsComponent.class);
            if (crashlytics == null) {
                throw new NullPointerException("FirebaseCrashlytics component is not present.");
            }
            CrashlyticsController controller = crashlytics.core.controller;
            Thread thread = Thread.currentThread();
            long currentTimeMillis = System.currentTimeMillis();
            Oe report = new Oe(controller, currentTimeMillis, e, thread);
            TaskSubmitter.submit(controller.backgroundWorker, report);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        try {
            // Skipped while finishing, so resumeCameraPending stays false and onDestroy releases
            // the camera.
            if (!isFinishing()) {
                CallViewModel viewModel = getViewModel();
                // The local participant is looked up by guid in the view model's participant map.
                // A missing entry counts as video off, so the camera is left running.
                Participant participant = (Participant) viewModel.participants.get(viewModel.getLocalParticipant().getGuid());
                if (participant != null ? participant.isVideoEnabled() : false) {
                    CameraView view = cameraView;
                    if (view == null) {
                        BillingPreconditions.throwUninitializedProperty("cameraView");
                        throw null;
                    }
                    view.stopCamera();
                    // Set only after stopCamera returns. If stopCamera throws, onResume will not
                    // try a restart.
                    resumeCameraPending = true;
                }
            }
        } catch (Exception e) {
            // Record the failure as a non-fatal Crashlytics report
            CrashlyticsComponent crashlytics = (CrashlyticsComponent) FirebaseApp.getInstance().get(CrashlyticsComponent.class);
            if (crashlytics == null) {
                throw new NullPointerException("FirebaseCrashlytics component is not present.");
            }
            CrashlyticsController controller = crashlytics.core.controller;
            Thread thread = Thread.currentThread();
            long currentTimeMillis = System.currentTimeMillis();
            Oe report = new Oe(controller, currentTimeMillis, e, thread);
            TaskSubmitter.submit(controller.backgroundWorker, report);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        try {
            if (resumeCameraPending) {
                CameraView view = cameraView;
                if (view == null) {
                    BillingPreconditions.throwUninitializedProperty("cameraView");
                    throw null;
                }
                view.startCamera();
                // Cleared only after startCamera returns. If startCamera throws, the flag stays
                // true and the next onResume tries again.
                resumeCameraPending = false;
            }
        } catch (Exception e) {
            // Record the failure as a non-fatal Crashlytics report
            CrashlyticsComponent crashlytics = (CrashlyticsComponent) FirebaseApp.getInstance().get(CrashlyticsComponent.class);
            if (crashlytics == null) {
                throw new NullPointerException("FirebaseCrashlytics component is not present.");
            }
            CrashlyticsController controller = crashlytics.core.controller;
            Thread thread = Thread.currentThread();
            long currentTimeMillis = System.currentTimeMillis();
            Oe report = new Oe(controller, currentTimeMillis, e, thread);
            TaskSubmitter.submit(controller.backgroundWorker, report);
        }
    }

    public VideoCallActivity() {
        videoCall = true;
    }
}
