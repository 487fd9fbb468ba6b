/*
 * Coroutine body that logs each received peer-to-peer packet at info level, tagged from the owning
 * WalkieNetwork. create stores the packet in a new instance, and invoke runs the body at once and
 * returns Unit. invokeSuspend never suspends.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

import android.util.Log;

public final class P2pPacketLogger extends SuspendLambda implements Function2<Object, Object, Object> {
    
    /**
     * Used only through string concatenation, so a null packet logs as "null" and any other value
     * is logged through its toString.
     */
    public Object packet;
    public final WalkieNetwork scope;

    public P2pPacketLogger(WalkieNetwork scope, Continuation completion) {
        super(2, completion);
        this.scope = scope;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        P2pPacketLogger logger = (P2pPacketLogger) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        logger.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        P2pPacketLogger logger = new P2pPacketLogger(this.scope, completion);
        logger.packet = obj;
        return logger;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Log.i(com.bumptech.glide.LogTags.tagOf(this.scope), "p2p packet received: " + this.packet);
        return Unit.INSTANCE;
    }
    
}
