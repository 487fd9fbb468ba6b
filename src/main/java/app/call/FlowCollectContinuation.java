/*
 * Continuation frame for the b method of the wrapped S_2. On resume it stores the result, sets the
 * sign bit of label, and calls b again with itself so that the suspended call picks up where it
 * stopped.
 */
package app.call;

import B6.S_2;

import f6.Continuation;
import h6.ContinuationImpl;

public final class FlowCollectContinuation extends ContinuationImpl {
    public int label;
    public final S_2 source;
    public Object result;

    public FlowCollectContinuation(S_2 collector, Continuation continuation) {
        super(continuation);
        this.source = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.source.b(null, this);
    }
}
