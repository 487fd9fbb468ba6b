/*
 * Stand-in for the Google Mobile Ads SDK (its public API is not served by the registry): the error
 * passed to a load callback's onAdFailedToLoad. The stand-in reports AdRequest.ERROR_CODE_NO_FILL
 * when it has no ad to give.
 */
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }

    public LoadAdError(int code, String message, String domain, AdError cause) {
        super(code, message, domain, cause);
    }
}
