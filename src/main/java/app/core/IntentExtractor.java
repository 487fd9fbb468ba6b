/*
 * Two shared singletons turn a broadcast Intent into a value for a flow. Kind 0 reads the
 * wifiP2pInfo parcelable, and any other kind reads the wifi_p2p_state int. The first constructor
 * argument goes to Lambda as the arity.
 */
package app.core;

import android.content.Intent;
import android.net.wifi.p2p.WifiP2pInfo;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class IntentExtractor extends Lambda<Object> implements Function1<Object, Object> {
    public static final IntentExtractor connectionInfo = new IntentExtractor(1, 0);
    public static final IntentExtractor stateChanged = new IntentExtractor(1, 1);
    public final int kind;

    public IntentExtractor(int i, int i2) {
        super(i);
        this.kind = i2;
    }

    @Override
    public final Object invoke(Object p1) {
        int i = this.kind;
        Intent intent = (Intent) p1;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(intent, "intent");
                // Returns null when the extra is absent, and ActionReceiver then forwards nothing
                // for that intent.
                return (WifiP2pInfo) intent.getParcelableExtra("wifiP2pInfo");
            default:
                Intrinsics.checkNotNullParameter(intent, "intent");
                // -1 is the default when the extra is missing, so every matching broadcast yields
                // a non-null value.
                return Integer.valueOf(intent.getIntExtra("wifi_p2p_state", -1));
        }
    }
}
