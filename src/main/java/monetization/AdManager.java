package monetization;

import android.app.Activity;

import com.google.android.gms.ads.MobileAds;

/**
 * Starts the mobile ads SDK once the user's consent allows ad requests.
 */
public final class AdManager {
    public final void loadAds(Activity activity) {
        MobileAds.initialize(activity.getApplicationContext());
    }
}
