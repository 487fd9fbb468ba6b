package app.core;

import base.BlockMarker;
import continuations.ContinuationRef;
import lambdas.SuspendBlock;
import results.ErrorReporter;
import suspension.SuspendMarker;

/**
 * Never suspends; each run returns a new TimestampHolder holding 0.
 */
public final class DefaultStateCoroutine extends SuspendBlock implements BlockMarker {

    @Override
    public final Object invokeSuspend(Object result) {
        SuspendMarker coroutineSingletons = SuspendMarker.COROUTINE_SUSPENDED;
        ErrorReporter.throwOnFailure(result);
        return new TimestampHolder(0L);
    }

    public DefaultStateCoroutine(int arity, ContinuationRef continuation) {
        super(arity, continuation);
    }
}
