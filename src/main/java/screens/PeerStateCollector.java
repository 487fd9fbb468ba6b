/*
 * A two-argument suspend lambda used as a flow collector. invoke makes a fresh copy through
 * create, stores the emitted value in peers and runs invokeSuspend on it. invokeSuspend never
 * suspends, so each emission is handled within one call.
 */
package screens;

import android.util.Log;

import com.bumptech.glide.LogTags;
import com.priretia.bluetoothlive.ui.MainActivity;

import java.util.Collection;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Follows the Wi-Fi Direct peer list while MainActivity is started; collecting it keeps peer
 * discovery running, and each list is logged.
 */
public final class PeerStateCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object peers;
    public final MainActivity activity;

    public PeerStateCollector(MainActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object value, Object continuation) {
        // Each emission gets its own instance, so values never overwrite each other's peers field.
        return ((PeerStateCollector) create(value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Continuation create(Object value, Continuation continuation) {
        PeerStateCollector collector = new PeerStateCollector(this.activity, continuation);
        collector.peers = value;
        return collector;
    }

    @Override
    public Object invokeSuspend(Object result) {
        // A failure passed in as the resume result is rethrown before any work.
        ResultKt.throwOnFailure(result);
        Collection peers = (Collection) this.peers;
        // A null value logs as 0, so a missing list and an empty one both give "peers 0".
        Log.i(LogTags.tagOf(this.activity), "peers " + (peers == null ? 0 : peers.size()));
        return Unit.INSTANCE;
    }
}
