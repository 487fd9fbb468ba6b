/*
 * Turns four combined values into a payment status in one synchronous step. invoke builds a fresh
 * instance that holds the unboxed arguments, then runs invokeSuspend directly. That call returns
 * Paid or an Unpaid carrying the free-until time.
 */
package app.core;

import kotlin.Unit;

import kotlin.jvm.functions.Function5;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * The transform of SubscriptionManager's combine: the three product flags and freeUntil give the
 * PaymentStatus. Never suspends.
 */
public final class DefaultStateCoroutine extends SuspendLambda implements Function5<Object, Object, Object, Object, Object, Object> {
    public boolean removeAd;
    public boolean monthly;
    public boolean yearly;
    public long freeUntil;

    @Override
    public final Object invoke(Object removeAd, Object monthly, Object yearly, Object freeUntil, Object continuation) {
        // A new instance is made for each call, so the fields of the receiving instance are never
        // written.
        DefaultStateCoroutine state = new DefaultStateCoroutine(5, (Continuation) continuation);
        // The casts and unboxing throw if a non-Boolean or null value arrives.
        state.removeAd = (Boolean) removeAd;
        state.monthly = (Boolean) monthly;
        state.yearly = (Boolean) yearly;
        // freeUntil may arrive as any Number; longValue widens it, so Integer 5 becomes 5L.
        state.freeUntil = ((Number) freeUntil).longValue();
        return state.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // Any owned product means paid; otherwise the stored free time decides.
        if (this.removeAd || this.monthly || this.yearly) {
            return PaymentStatus.Paid.INSTANCE;
        }
        // Example: with all three flags false and freeUntil 1000, the result is Unpaid(1000). The
        // value is passed through unchanged, including 0.
        return new PaymentStatus.Unpaid(this.freeUntil);
    }

    public DefaultStateCoroutine(int arity, Continuation continuation) {
        super(arity, continuation);
    }
}
