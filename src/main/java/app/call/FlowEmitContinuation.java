/*
 * Continuation frame for the b method of the wrapped S_2. When resumed, it records the result,
 * sets the sign bit of label, and re-enters b with itself so the pending call continues.
 */
package app.call;

import B6.S_2;

import f6.Continuation;
import h6.ContinuationImpl;

public final class FlowEmitContinuation extends ContinuationImpl {
    public int label;
    public final S_2 sink;
    public Object result;

    public FlowEmitContinuation(S_2 collector, Continuation continuation) {
        super(continuation);
        this.sink = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.sink.b(null, this);
    }
}
