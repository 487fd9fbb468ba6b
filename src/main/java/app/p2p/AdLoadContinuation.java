/*
 * Holds the state of a suspended ad load for sourceAd. invokeSuspend stores the resumed value in
 * result, sets the sign bit of flags, and calls sourceAd.t again with this frame. The callback,
 * activity and loadedAd fields are not set here.
 */
package app.p2p;

import android.app.Activity;

import com.google.android.gms.internal.ads.Ad;

public final class AdLoadContinuation extends suspension.ContinuationFrame {
    public RewardedAdLoader callback;
    public int flags;
    public Activity activity;
    public Ad loadedAd;
    public final Ad sourceAd;
    public Object result;

    public AdLoadContinuation(Ad ad, coroutines.Continuation continuation) {
        super(continuation);
        this.sourceAd = ad;
    }

    @Override 
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.flags |= Integer.MIN_VALUE;
        return this.sourceAd.t(null, this);
    }
}
