package app.core;

import android.util.Log;

import base.UnitValue;
import continuations.ContinuationRef;
import functions.BinaryFunction;
import lambdas.SuspendBlock;
import results.ErrorReporter;
import suspension.SuspendMarker;

/**
 * Logs each PaymentStatus. invoke runs the body immediately and always returns Unit, never the
 * suspend marker.
 */
public final class PaymentStatusLogger extends SuspendBlock implements BinaryFunction {
    public Object status;
    public final SubscriptionManager owner;

    public PaymentStatusLogger(SubscriptionManager owner, ContinuationRef continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PaymentStatus paymentStatus = (PaymentStatus) obj;
        PaymentStatusLogger logger = (PaymentStatusLogger) create((ContinuationRef) obj2, paymentStatus);
        UnitValue unit = UnitValue.INSTANCE;
        logger.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final ContinuationRef create(ContinuationRef continuation, Object status) {
        PaymentStatusLogger logger = new PaymentStatusLogger(this.owner, continuation);
        logger.status = status;
        return logger;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        SuspendMarker coroutineSingletons = SuspendMarker.COROUTINE_SUSPENDED;
        ErrorReporter.throwOnFailure(result);
        Log.i(com.bumptech.glide.c_2.n(this.owner), "paymentStatus: " + ((PaymentStatus) this.status));
        return UnitValue.INSTANCE;
    }
}
