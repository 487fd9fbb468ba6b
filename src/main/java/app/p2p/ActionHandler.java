/*
 * Logs a consent form error and then loads ads if the consent state allows it. handleEvent reads
 * the three fields set by the constructor and checks that none is null. It formats the error as
 * "code: message", logs it under a tag taken from the consent information, and calls loadAds on
 * the ad manager only when canRequestAds returns true.
 */
package app.p2p;

import android.app.Activity;
import android.util.Log;

import com.bumptech.glide.LogTags;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class ActionHandler {
    public final ConsentInformation service;
    public final monetization.AdManager manager;
    public final Activity activity;

    public ActionHandler(ConsentInformation consentInfo, monetization.AdManager adManager, Activity activity) {
        this.service = consentInfo;
        this.manager = adManager;
        this.activity = activity;
    }

    public final void handleEvent(FormError error) {
        monetization.AdManager adManager = this.manager;
        Intrinsics.checkNotNullParameter(adManager, "this$0");
        Activity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "$activity");
        ConsentInformation consentInfo = this.service;
        Intrinsics.checkNotNull(consentInfo);
        // A null error formats both parts as "null", giving "null: null". Ads may still load in
        // that case, since the load decision depends only on the consent state.
        String format = String.format("%s: %s",
                Arrays.copyOf(new Object[]{error != null ? Integer.valueOf(error.getErrorCode()) : null, error != null ? error.getMessage() : null}, 2));
        Log.e(LogTags.tagOf(consentInfo), format);
        if (consentInfo.canRequestAds()) {
            adManager.loadAds(activity);
        }
    }
}
