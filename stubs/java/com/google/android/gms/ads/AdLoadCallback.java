/*
 * Stand-in for the Google Mobile Ads SDK (its public API is not served by the registry): the base
 * of the load callbacks. Exactly one of the two methods is called, on the main looper.
 */
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
