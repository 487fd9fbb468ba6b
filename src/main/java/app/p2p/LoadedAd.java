/*
 * Ad state that holds a loaded rewarded ad, which must not be null. Equality and hash code depend
 * only on that ad, so two LoadedAd values wrapping equal ads compare equal. The string form shows
 * the ad as "Loaded(videoAd=...)".
 */
package app.p2p;

import com.google.android.gms.ads.rewarded.RewardedAd;

import kotlin.jvm.internal.Intrinsics;

public final class LoadedAd extends AdState {
    public final RewardedAd videoAd;

    public LoadedAd(RewardedAd videoAd) {
        Intrinsics.checkNotNullParameter(videoAd, "videoAd");
        this.videoAd = videoAd;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoadedAd)) {
            return false;
        }
        LoadedAd loadedAd = (LoadedAd) obj;
        return Intrinsics.areEqual(this.videoAd, loadedAd.videoAd);
    }

    @Override
    public final int hashCode() {
        return this.videoAd.hashCode();
    }

    @Override
    public final String toString() {
        return "Loaded(videoAd=" + this.videoAd + ")";
    }
}
