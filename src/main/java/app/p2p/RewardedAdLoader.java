package app.p2p;

import android.app.Activity;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.LogTags;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import kotlin.jvm.internal.Intrinsics;

public final class RewardedAdLoader extends RewardedAdLoadCallback {
    public final Activity activity;

    public RewardedAdLoader(VideoAdUseCase ad, FragmentActivity fragmentActivity) {
        this.ad = ad;
        this.activity = fragmentActivity;
    }

    public final VideoAdUseCase ad;
    @Override
    public final void onAdFailedToLoad(LoadAdError loadError) {
        Log.e(LogTags.tagOf(this), "onRewardedAdFailedToLoad " + loadError);
    }

    @Override
    public final void onAdLoaded(RewardedAd rewardedAd) {
        Intrinsics.checkNotNullParameter(rewardedAd, "ad");
        Log.i(LogTags.tagOf(this), "onRewardedAdLoaded");
        VideoAdUseCase ad = this.ad;
        // The ClosedAdCallback is attached before the branch, so it is in place whether the ad is
        // shown now or later.
        rewardedAd.setFullScreenContentCallback(new ClosedAdCallback(ad));
        Object state = ad.adState.getValue();
        // If a show was already requested, the ad is shown
        // at once. Otherwise it is stored as Loaded.
        if (Intrinsics.areEqual(state, ShowRequestedAd.INSTANCE)) {
            rewardedAd.show(this.activity, new AdEventListener(ad, 1));
        } else {
            ad.adState.setValue(new LoadedAd(rewardedAd));
        }
    }
}
