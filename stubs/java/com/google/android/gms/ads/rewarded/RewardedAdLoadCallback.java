/*
 * Stand-in for the Google Mobile Ads SDK (its public API is not served by the registry): the
 * callback of RewardedAd.load, given the loaded RewardedAd or a LoadAdError.
 */
package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.AdLoadCallback;

public abstract class RewardedAdLoadCallback extends AdLoadCallback<RewardedAd> {
}
