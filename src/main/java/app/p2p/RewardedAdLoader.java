package app.p2p;

import android.app.Activity;
import android.util.Log;

import androidx.fragment.app.N;

import com.google.android.gms.internal.ads.Ad;
import com.google.android.gms.internal.ads.md;

import checks.BillingPreconditions;

public final class RewardedAdLoader extends rewardedads.RewardedLoadCallback {
    public final Activity activity;

    public RewardedAdLoader(Ad ad, N fragmentActivity) {
        this.ad = ad;
        this.activity = fragmentActivity;
    }

    public final Ad ad;
    @Override
    public final void onAdFailedToLoad(adcallbacks.LoadError loadError) {
        Log.e(com.bumptech.glide.c_2.n(this), "onRewardedAdFailedToLoad " + loadError);
    }

    @Override
    public final void onAdLoaded(Object obj) {
        md rewardedAd = (md) obj;
        BillingPreconditions.requireParameter("ad", rewardedAd);
        Log.i(com.bumptech.glide.c_2.n(this), "onRewardedAdLoaded");
        Ad ad = this.ad;
        // The AdCallbackAdapter is attached before the branch, so it is in place whether the ad is
        // shown now or later.
        rewardedAd.c.v = new AdCallbackAdapter(ad);
        Object state = ((androidx.lifecycle.H_2) ad.y).e;
        // A state equal to G_2.k counts as null. If a show was already requested, the ad is shown
        // at once. Otherwise it is stored as Loaded.
        if (BillingPreconditions.areEqual(state == androidx.lifecycle.G_2.k ? null : state, ShowRequestedAd.INSTANCE)) {
            rewardedAd.b(this.activity, new AdEventListener(ad, 1));
        } else {
            ((androidx.lifecycle.H_2) ad.y).e(new LoadedAd(rewardedAd));
        }
    }
}
