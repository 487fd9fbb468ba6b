/*
 * Stand-in for Google's User Messaging Platform SDK (com.google.android.ump), which no registry
 * serves: the consent state of this device, got from UserMessagingPlatform.getConsentInformation.
 * The stand-in answers as a device that needs no consent form (see UserMessagingPlatform).
 */
package com.google.android.ump;

import android.app.Activity;

public interface ConsentInformation {
    /** Asks for the consent state; exactly one of the two listeners is called on the main looper. */
    void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
            OnConsentInfoUpdateSuccessListener onConsentInfoUpdateSuccessListener,
            OnConsentInfoUpdateFailureListener onConsentInfoUpdateFailureListener);

    /** One of the ConsentStatus values. */
    int getConsentStatus();

    boolean canRequestAds();

    boolean isConsentFormAvailable();

    /** Values of getConsentStatus(). */
    @interface ConsentStatus {
        int UNKNOWN = 0;
        int NOT_REQUIRED = 1;
        int REQUIRED = 2;
        int OBTAINED = 3;
    }

    interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError formError);
    }
}
