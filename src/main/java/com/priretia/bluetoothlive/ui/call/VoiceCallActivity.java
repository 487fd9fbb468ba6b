/*
 * Runs the audio-only variant of the shared call screen. isVideoCall reports false, and onCreate
 * disables the switch-camera and toggle-video buttons after the base setup. A failure in that step
 * becomes a non-fatal Crashlytics report on the controller's background worker, followed by the
 * same b_2.k call the video screen makes.
 */
package com.priretia.bluetoothlive.ui.call;

import reporting.CrashReportTask;

import android.os.Bundle;
import android.support.v4.media.session.b_2;

import executors.TaskExecutor;

import com.google.android.gms.internal.ads.Oe;

import firebase.FirebaseApp;

import crash.CrashlyticsComponent;

import controllers.CrashlyticsController;

public final class VoiceCallActivity extends BaseCallActivity {
    @Override
    public final boolean isVideoCall() {
        return false;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        try {
            getBinding().switchCameraButton.setDisabled(true);
            getBinding().toggleVideoButton.setDisabled(true);
        } catch (Exception e) {
            // Record the failure as a non-fatal Crashlytics report
            CrashlyticsComponent crashlytics = (CrashlyticsComponent) FirebaseApp.getInstance().get(CrashlyticsComponent.class);
            // If the Crashlytics component is absent, this NullPointerException leaves onCreate
            // uncaught.
            if (crashlytics == null) {
                throw new NullPointerException("FirebaseCrashlytics component is not present.");
            }
            CrashlyticsController controller = crashlytics.core.controller;
            Thread thread = Thread.currentThread();
            long currentTimeMillis = System.currentTimeMillis();
            Oe report = new Oe(controller, currentTimeMillis, e, thread);
            TaskExecutor executor = controller.backgroundWorker;
            executor.submit(new CrashReportTask(report, 8));
            b_2.k(this, getErrorHandler(), 2131820909);
        }
    }
}
