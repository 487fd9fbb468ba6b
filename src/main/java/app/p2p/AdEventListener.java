package app.p2p;

import app.core.SubscriptionManager;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import kotlin.jvm.internal.Intrinsics;

/**
 * Each event calls extendFreeTime on the ad's SubscriptionManager. Both kind
 * values take the same path, and the event's contents are not read.
 */
public final class AdEventListener implements OnUserEarnedRewardListener {
    public final int kind;
    public final VideoAdUseCase ad;

    public AdEventListener(VideoAdUseCase ad, int i) {
        this.kind = i;
        this.ad = ad;
    }

    @Override
    public final void onUserEarnedReward(RewardItem event) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(this.ad, "this$0");
                this.ad.subscriptionManager.extendFreeTime();
                return;
            default:
                Intrinsics.checkNotNullParameter(this.ad, "this$0");
                this.ad.subscriptionManager.extendFreeTime();
                return;
        }
    }
}
