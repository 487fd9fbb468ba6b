/*
 * Continuation frame for CallStateSink.collectStatus. On resume it stores the result, sets the
 * sign bit of state, and calls collectStatus again with itself so that the suspended call
 * continues.
 */
package app.call;

import f6.Continuation;
import h6.ContinuationImpl;

public final class CallStateContinuation extends ContinuationImpl {
    public final CallStateSink outer;
    public CallStateSink owner;
    public Object result;
    public int state;

    public CallStateContinuation(CallStateSink callStateSink, Continuation continuation) {
        super(continuation);
        this.outer = callStateSink;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.outer.collectStatus(null, this);
    }
}
