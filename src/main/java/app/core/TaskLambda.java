/*
 * A no-argument Kotlin lambda whose action code selects one teardown step. Action 0 removes the
 * StateHolder's location updates from a FusedLocationProviderClient. Actions 1 and 2 unregister a
 * WifiP2pReceiver or an ActionReceiver from the P2pController's context. Any other code clears the
 * controller's DNS-SD response listeners.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.location.FusedLocationProviderClient;

import android.net.wifi.p2p.WifiP2pManager;
import android.view.ViewGroup;

import java.io.File;
import java.util.Iterator;
public final class TaskLambda extends Lambda<Unit> implements Function0<Unit> {

    public final int action;
    public final Object target;
    public final Object argument;

    /**
     * Arguments come in the order target, action, argument; the casts in invoke throw
     * ClassCastException if target and argument don't fit the action.
     */
    public TaskLambda(Object obj2, int v, Object obj) {
        super(0);
        this.action = v;
        this.target = obj2;
        this.argument = obj;
    }

    @Override
    public final Unit invoke() {
        int v3 = this.action;
        switch (v3) {
            case 0: {
                // Target must be the location client and argument a StateHolder.
                FusedLocationProviderClient client = (FusedLocationProviderClient) this.target;
                StateHolder listener = (StateHolder) this.argument;
                client.removeLocationUpdates(listener);
                return Unit.INSTANCE;
            }
            case 1:
                ((P2pController) this.target).context.unregisterReceiver(
                        (WifiP2pReceiver) this.argument);
                return Unit.INSTANCE;
            case 2:
                ((P2pController) this.target).context.unregisterReceiver(
                        (ActionReceiver) this.argument);
                return Unit.INSTANCE;
            default: {
                // Stops the TXT record callbacks that ServiceDiscoveryFlow set up.
                P2pController controller = (P2pController) this.target;
                WifiP2pManager manager = controller.manager;
                // With a null manager this step does nothing.
                if (manager != null) {
                    manager.setDnsSdResponseListeners(controller.channel, null, null);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
