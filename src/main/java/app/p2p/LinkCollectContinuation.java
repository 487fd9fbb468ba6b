/*
 * Resumption frame for a FlowCollectorAdapter emit. invokeSuspend stores the resumed value in
 * result, sets the sign bit of flags, and calls flow.emit again with a null value and this frame.
 */
package app.p2p;

import app.bluetooth.mapper.FlowCollectorAdapter;

public final class LinkCollectContinuation extends suspension.ContinuationFrame {
    public final FlowCollectorAdapter flow;

    public int flags;
    public Object result;

    public LinkCollectContinuation(FlowCollectorAdapter flowCollectorAdapter, coroutines.Continuation continuation) {
        super(continuation);
        this.flow = flowCollectorAdapter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.flags |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
