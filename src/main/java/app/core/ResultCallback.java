/*
 * A one-argument Kotlin lambda whose action code decides how the result is used. Action 0 hands a
 * Location to a waiting CancellableContinuation. Action 1 takes a WifiP2pGroup and launches
 * HostGroupInfoCoroutine in the host service's lifecycle scope, together with the stored
 * WifiP2pInfo. Any other code throws IllegalStateException naming that code.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CoroutineStart;

import android.location.Location;
import android.net.wifi.p2p.WifiP2pGroup;
import android.net.wifi.p2p.WifiP2pInfo;
import android.os.Bundle;
import android.util.Log;

import com.priretia.bluetoothlive.service.WalkieTalkieHostService;

import app.audio.HostGroupInfoCoroutine;

import java.util.Iterator;
import java.util.concurrent.CancellationException;

public final class ResultCallback extends Lambda<Object> implements Function1<Object, Object> {

    public final int action;
    public final Object target;
    public final Object argument;

    /**
     * The meaning of target and argument depends on the action: the log-tag owner and the
     * continuation for 0, the host service and the WifiP2pInfo for 1.
     */
    public ResultCallback(Object obj, int v, Object obj2) {
        super(1);
        this.action = v;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final Object invoke(Object obj) {
        int v3 = this.action;
        Unit unit = Unit.INSTANCE;
        Object argument = this.argument;
        Object target = this.target;
        switch (v3) {
            case 0: {
                Location location = (Location) obj;
                // A null location leaves the continuation untouched. Resuming a continuation that
                // has already been resumed throws IllegalStateException, so this branch may
                // succeed only once per continuation.
                if (location != null) {
                    android. util. Log.d(
                            com.bumptech.glide.LogTags.tagOf(target),
                            "offer last location " +
                                    location.getLatitude() + " " +
                                    location.getLongitude());
                    ((CancellableContinuation) argument).resume(
                            location, null);
                }
                return unit;
            }
            case 1: {
                // checkNotNullParameter throws on a null group; GroupInfoListenerAdapter filters
                // nulls out before it invokes its callback.
                WifiP2pGroup groupInfo = (WifiP2pGroup) obj; Intrinsics.checkNotNullParameter(
                        groupInfo, "groupInfo");
                WalkieTalkieHostService $this$launch =
                        (WalkieTalkieHostService) target;
                // Because the coroutine is tied to the service's lifecycle scope, it is cancelled
                // when the service is destroyed.
                BuildersKt.launch(
                        LifecycleOwnerKt.getLifecycleScope(
                                $this$launch),
                        EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        new HostGroupInfoCoroutine($this$launch,
                                (WifiP2pInfo) argument, groupInfo, null));
                return unit;
            }
            default:
                throw new IllegalStateException("no result callback action " + v3);
        }
    }
}
