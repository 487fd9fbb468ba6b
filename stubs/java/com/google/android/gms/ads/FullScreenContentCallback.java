/*
 * Stand-in for the Google Mobile Ads SDK (its public API is not served by the registry): events of
 * a full-screen ad while it is shown. All are called on the main looper; each does nothing unless
 * overridden.
 */
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }
}
