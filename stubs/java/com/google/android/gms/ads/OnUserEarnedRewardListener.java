/*
 * Stand-in for the Google Mobile Ads SDK (its public API is not served by the registry): told on
 * the main looper when the user has earned the reward of a rewarded ad.
 */
package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(RewardItem rewardItem);
}
