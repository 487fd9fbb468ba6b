/*
 * Stand-in for Google's User Messaging Platform SDK (com.google.android.ump), which no registry
 * serves: a consent form and the listener told when it is dismissed (with null when all went
 * well). The stand-in never needs a form, so it never creates one; the type exists for the
 * listener, which UserMessagingPlatform.loadAndShowConsentFormIfRequired takes.
 */
package com.google.android.ump;

import android.app.Activity;

public interface ConsentForm {
    void show(Activity activity, OnConsentFormDismissedListener onConsentFormDismissedListener);

    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
