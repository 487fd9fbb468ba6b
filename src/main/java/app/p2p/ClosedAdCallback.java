package app.p2p;

import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Full-screen callback of the payment screen's rewarded ad: when the user closes the ad, its state
 * becomes ClosedAd. (The app part of the merged AdCallbackAdapter, kind 0.)
 */
public final class ClosedAdCallback extends FullScreenContentCallback {
    public final VideoAdUseCase ad;

    public ClosedAdCallback(VideoAdUseCase ad) {
        this.ad = ad;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        this.ad.adState.setValue(ClosedAd.INSTANCE);
    }
}
