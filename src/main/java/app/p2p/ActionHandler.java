package app.p2p;

import android.app.Activity;
import android.util.Log;

import consent.ConsentInfo;

import java.util.Arrays;

import checks.BillingPreconditions;

public final class ActionHandler {
    public final ConsentInfo service;
    public final monetization.AdManager manager;
    public final Activity activity;

    public ActionHandler(ConsentInfo consentInfo, monetization.AdManager adManager, Activity activity) {
        this.service = consentInfo;
        this.manager = adManager;
        this.activity = activity;
    }

    /**
     * error may be null, and the log line then reads "null: null". Ads load whenever canRequestAds
     * is true, whether or not an error was passed.
     */
    public final void handleEvent(consentform.FormError error) {
        monetization.AdManager adManager = this.manager;
        BillingPreconditions.requireParameter("this$0", adManager);
        Activity activity = this.activity;
        BillingPreconditions.requireParameter("$activity", activity);
        ConsentInfo consentInfo = this.service;
        BillingPreconditions.requireNonNull(consentInfo);
        String format = String.format("%s: %s",
                Arrays.copyOf(new Object[]{error != null ? Integer.valueOf(error.code) : null, error != null ? error.message : null}, 2));
        Log.e(com.bumptech.glide.c_2.n(consentInfo), format);
        if (consentInfo.canRequestAds()) {
            adManager.loadAds(activity);
        }
    }
}
