package app.p2p;

import android.app.Activity;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import app.core.P2pController;
import app.core.SubscriptionManager;

import com.bumptech.glide.LogTags;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.ump.UserMessagingPlatform;

/**
 * The payment screen's rewarded video ad: watching one to the end extends the free talk time
 * (see AdEventListener). adState tells the screen where the ad stands.
 */
public final class VideoAdUseCase {
    /** The rewarded ad unit (Google's published test unit for rewarded ads). */
    public static final String AD_UNIT_ID = "ca-app-pub-3940256099942544/5224354917";

    public final P2pController networkRepository;
    public final SubscriptionManager subscriptionManager;
    public final MutableLiveData<AdState> adState = new MutableLiveData<>();

    public VideoAdUseCase(P2pController networkRepository, SubscriptionManager subscriptionManager) {
        this.networkRepository = networkRepository;
        this.subscriptionManager = subscriptionManager;
    }

    /**
     * Asks for an ad on the user's behalf; it is shown as soon as it loads. Nothing is requested
     * while the user's consent does not allow ad requests.
     */
    public final void load(FragmentActivity activity) {
        if (!UserMessagingPlatform.getConsentInformation(activity).canRequestAds()) {
            Log.i(LogTags.tagOf(this), "load: ad requests are not allowed by consent");
            return;
        }
        this.adState.setValue(ShowRequestedAd.INSTANCE);
        RewardedAd.load(activity, AD_UNIT_ID, new AdRequest.Builder().build(), new RewardedAdLoader(this, activity));
    }
}
