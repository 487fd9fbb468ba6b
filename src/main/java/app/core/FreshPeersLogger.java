/*
 * A two-argument suspend lambda that takes a list and logs how many entries it holds, tagged by
 * the owning P2pController. invoke builds a fresh copy bound to the given continuation, stores the
 * list in L$0 and runs the body at once; the body returns Unit without suspending.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

import android.util.Log;

import java.util.List;

public final class FreshPeersLogger extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;
    public final P2pController owner;

    public FreshPeersLogger(P2pController p2pController, Continuation continuation) {
        super(2, continuation);
        this.owner = p2pController;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        List list = (List) obj;
        // Each call gets its own instance, so concurrent calls do not share the L$0 slot.
        return ((FreshPeersLogger) create(list, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        FreshPeersLogger logger = new FreshPeersLogger(this.owner, continuation);
        logger.L$0 = obj;
        return logger;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the body is resumed with a failed result; invoke starts it with Unit.
        ResultKt.throwOnFailure(obj);
        List peers = (List) this.L$0;
        android.util.Log.i(com.bumptech.glide.LogTags.tagOf(this.owner), "freshPeers " + peers.size());
        return Unit.INSTANCE;
    }
}
