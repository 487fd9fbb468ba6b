package app.p2p;

import app.core.SubscriptionManager;

import com.google.android.gms.internal.ads.Ad;
import com.google.android.gms.internal.ads.g8;

import checks.BillingPreconditions;

/**
 * Each event calls extendTrialForWatchAd on the SubscriptionManager cast from ad.x. Both kind
 * values take the same path, and the event's contents are not read.
 */
public final class AdEventListener implements adcallbacks.RewardListener {
    public final int kind;
    public final Ad ad;

    public AdEventListener(Ad ad, int i) {
        this.kind = i;
        this.ad = ad;
    }

    @Override
    public final void onAdEvent(g8 event) {
        switch (this.kind) {
            case 0:
                BillingPreconditions.requireParameter("this$0", this.ad);
                ((SubscriptionManager) this.ad.x).extendTrialForWatchAd();
                return;
            default:
                BillingPreconditions.requireParameter("this$0", this.ad);
                ((SubscriptionManager) this.ad.x).extendTrialForWatchAd();
                return;
        }
    }
}
