package ads;

import android.app.Activity;
import android.util.Log;

import app.p2p.ActionHandler;

import com.bumptech.glide.LogTags;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

import monetization.AdManager;

/**
 * Asks for the user's ad consent when the main screen starts; ads are loaded once consent allows
 * ad requests.
 */
public final class AdConsentUseCase {
    public final AdManager adManager = new AdManager();

    public final void attach(Activity activity) {
        ConsentInformation consentInformation = UserMessagingPlatform.getConsentInformation(activity);
        ConsentRequestParameters parameters = new ConsentRequestParameters.Builder().build();
        consentInformation.requestConsentInfoUpdate(activity, parameters,
                () -> UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity,
                        error -> new ActionHandler(consentInformation, this.adManager, activity).handleEvent(error)),
                error -> Log.w(LogTags.tagOf(this), error.getErrorCode() + ": " + error.getMessage()));
        // Consent given in an earlier session allows ads at once, before the update returns.
        if (consentInformation.canRequestAds()) {
            this.adManager.loadAds(activity);
        }
    }
}
