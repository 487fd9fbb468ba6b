/*
 * Resume hook for a suspended call to b on an S_2: invokeSuspend stores the resumed value in
 * result, flags state, and calls b again with itself.
 */
package app.handshake;

import B6.S_2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final S_2 flow;

    public CollectContinuation(S_2 collector, Continuation continuation) {
        super(continuation);
        flow = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit keeps the low bits, e.g. a state of 1 becomes Integer.MIN_VALUE +
        // 1.
        this.state |= Integer.MIN_VALUE;
        return flow.b(null, this);
    }
}
