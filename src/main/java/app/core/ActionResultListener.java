/*
 * Adapts the Wi-Fi P2P ActionListener interface to two Kotlin function objects, so the platform's
 * success and failure reports reach whichever callbacks the caller passed in.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import android.net.wifi.p2p.WifiP2pManager;

public final class ActionResultListener implements WifiP2pManager.ActionListener {
    public final Function0 successCallback;
    public final Function1 failureCallback;

    public ActionResultListener(Function0 successCallback, Function1 failureCallback) {
        this.successCallback = successCallback;
        this.failureCallback = failureCallback;
    }

    @Override
    public final void onFailure(int reason) {
        // The platform's int failure reason is boxed because Function1 takes an Object argument.
        Integer code = reason;
        failureCallback.invoke(code);
    }

    @Override
    public final void onSuccess() {
        successCallback.invoke();
    }
}
