package app.core;

import android.net.wifi.p2p.WifiP2pManager;

/**
 * Forwards WifiP2pManager results to two callbacks. The failure reason code is boxed to Integer
 * before being passed on.
 */
public final class ActionResultListener implements WifiP2pManager.ActionListener {
    public final o6.a_2 successCallback;
    public final o6.l_2 failureCallback;

    public ActionResultListener(J6.e_2 successCallback, A6.r_2 failureCallback) {
        this.successCallback = successCallback;
        this.failureCallback = failureCallback;
    }

    @Override
    public final void onFailure(int reason) {
        Integer code = reason;
        failureCallback.k(code);
    }

    @Override
    public final void onSuccess() {
        successCallback.a();
    }
}
