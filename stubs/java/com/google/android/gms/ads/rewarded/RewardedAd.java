/*
 * Stand-in for the Google Mobile Ads SDK's RewardedAd (the SDK's public API is not served by the
 * registry). It is an ad service with no network: RewardedAd.load fails with a no-fill LoadAdError
 * (code AdRequest.ERROR_CODE_NO_FILL) unless a test has queued an ad with queueTestAd, in which
 * case that ad is loaded. show() on a loaded ad calls onAdShowedFullScreenContent, then the reward
 * listener with the ad's reward, then onAdDismissedFullScreenContent; an ad shows only once, and a
 * second show() reports onAdFailedToShowFullScreenContent. Every callback is posted to the main
 * looper.
 */
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

import java.util.concurrent.ConcurrentLinkedQueue;

public class RewardedAd {
    private static final String DOMAIN = "com.google.android.gms.ads";
    private static final ConcurrentLinkedQueue<RewardItem> TEST_ADS = new ConcurrentLinkedQueue<>();

    private final RewardItem reward;
    private FullScreenContentCallback fullScreenContentCallback;
    private boolean shown;

    private RewardedAd(RewardItem reward) {
        this.reward = reward;
    }

    /**
     * FOR TESTS ONLY (no app code calls it): queues one ad that the next RewardedAd.load call will
     * deliver, granting rewardAmount of rewardType when shown. Each queued ad serves one load.
     */
    public static void queueTestAd(final int rewardAmount, final String rewardType) {
        TEST_ADS.add(new RewardItem() {
            @Override
            public int getAmount() {
                return rewardAmount;
            }

            @Override
            public String getType() {
                return rewardType;
            }

            @Override
            public String toString() {
                return "RewardItem(" + rewardAmount + " " + rewardType + ")";
            }
        });
    }

    /** FOR TESTS ONLY (no app code calls it): drops the ads queued with queueTestAd. */
    public static void clearTestAds() {
        TEST_ADS.clear();
    }

    public static void load(Context context, String adUnitId, AdRequest adRequest,
            final RewardedAdLoadCallback loadCallback) {
        final RewardItem reward = TEST_ADS.poll();
        post(() -> {
            if (reward != null) {
                loadCallback.onAdLoaded(new RewardedAd(reward));
            } else {
                loadCallback.onAdFailedToLoad(
                        new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", DOMAIN));
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback fullScreenContentCallback) {
        this.fullScreenContentCallback = fullScreenContentCallback;
    }

    public void show(Activity activity, final OnUserEarnedRewardListener onUserEarnedRewardListener) {
        post(() -> {
            FullScreenContentCallback callback = fullScreenContentCallback;
            if (shown) {
                if (callback != null) {
                    callback.onAdFailedToShowFullScreenContent(
                            new AdError(AdRequest.ERROR_CODE_INTERNAL_ERROR, "The ad has already been shown.", DOMAIN));
                }
                return;
            }
            shown = true;
            if (callback != null) {
                callback.onAdShowedFullScreenContent();
            }
            if (onUserEarnedRewardListener != null) {
                onUserEarnedRewardListener.onUserEarnedReward(reward);
            }
            if (fullScreenContentCallback != null) {
                fullScreenContentCallback.onAdDismissedFullScreenContent();
            }
        });
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
