package app.p2p;

import com.google.android.gms.internal.ads.md;

import checks.BillingPreconditions;

/**
 * Ad state holding a loaded video ad. Equality and hash depend only on videoAd, so two wrappers of
 * the same ad compare equal.
 */
public final class LoadedAd extends AdState {
    public final md videoAd;

    public LoadedAd(md videoAd) {
        BillingPreconditions.requireParameter("videoAd", videoAd);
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
        return BillingPreconditions.areEqual(this.videoAd, loadedAd.videoAd);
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
