/*
 * Side-effect step that logs each PaymentStatus under the tag of the owning SubscriptionManager.
 * invoke copies the status into a fresh instance via create, runs invokeSuspend at once and
 * returns Unit. It therefore never suspends and passes no value downstream.
 */
package app.core;

import kotlin.Unit;

import android.util.Log;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class PaymentStatusLogger extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object status;
    public final SubscriptionManager owner;

    public PaymentStatusLogger(SubscriptionManager owner, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PaymentStatus paymentStatus = (PaymentStatus) obj;
        // A new instance per value leaves the status field of this shared lambda untouched.
        PaymentStatusLogger logger = (PaymentStatusLogger) create(paymentStatus, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The result of invokeSuspend is discarded; here it is always Unit.
        logger.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object status, Continuation continuation) {
        PaymentStatusLogger logger = new PaymentStatusLogger(this.owner, continuation);
        logger.status = status;
        return logger;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // The text comes from PaymentStatus.toString; the cast throws if some other type was
        // passed.
        Log.i(com.bumptech.glide.LogTags.tagOf(this.owner), "paymentStatus: " + ((PaymentStatus) this.status));
        return Unit.INSTANCE;
    }
}
