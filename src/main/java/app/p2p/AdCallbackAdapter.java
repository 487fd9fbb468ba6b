/*
 * Forwards full-screen ad dismiss and show callbacks to one of two targets, chosen by kind, which
 * each constructor fixes. Kind 0 holds an Ad and, on dismissal, passes ClosedAd.INSTANCE to an
 * object reached through that ad. Kind 1 holds a mediation listener and relays dismissal and
 * showing to it after a main-thread precondition check, logging and swallowing a RemoteException.
 */
package app.p2p;

import android.os.RemoteException;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.internal.ads.Ad;
import com.google.android.gms.internal.ads.eb;
import com.google.android.gms.internal.ads.pt;

public final class AdCallbackAdapter extends adcallbacks.FullScreenCallback {
    public final int kind;
    public final Object target;

    public AdCallbackAdapter(Ad ad) {
        this.kind = 0;
        this.target = ad;
    }

    /**
     * The AbstractAdViewAdapter argument is not stored; only the listener is kept as target.
     */
    public AdCallbackAdapter(AbstractAdViewAdapter abstractAdViewAdapter, mediation.MediationListener mediationListener) {
        this.kind = 1;
        this.target = mediationListener;
    }

    @Override
    public final void onAdDismissed() {
        // Any kind other than 0 takes the default branch, which casts target to the listener type.
        switch (this.kind) {
            case 0:
                ((androidx.lifecycle.H_2) ((Ad) this.target).y).e(ClosedAd.INSTANCE);
                break;
            default:
                pt listener = (pt) ((mediation.MediationListener) this.target);
                listener.getClass();
                common.Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
                adlogging.AdLog.debug("Adapter called onAdClosed.");
                // A RemoteException is logged as a warning and not rethrown, so a failed remote
                // call never reaches the caller.
                try {
                    ((eb) listener.w).c();
                    break;
                } catch (RemoteException e) {
                    adlogging.AdLog.warn("#007 Could not call remote method.", e);
                    break;
                }
        }
    }

    @Override
    public void onAdShown() {
        // Only kind 1 reacts to showing; for kind 0 this method does nothing.
        switch (this.kind) {
            case 1:
                pt listener = (pt) ((mediation.MediationListener) this.target);
                listener.getClass();
                common.Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
                adlogging.AdLog.debug("Adapter called onAdOpened.");
                try {
                    ((eb) listener.w).q();
                    break;
                } catch (RemoteException e) {
                    adlogging.AdLog.warn("#007 Could not call remote method.", e);
                    return;
                }
        }
    }
}
