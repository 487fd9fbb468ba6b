/*
 * Stand-in for the Google Mobile Ads SDK (its public API is not served by the registry): the
 * reward a rewarded ad grants (an amount of some type).
 */
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
    int getAmount();

    String getType();
}
