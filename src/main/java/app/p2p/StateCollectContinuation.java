/*
 * Resumption frame for a MappingStage emit. invokeSuspend stores the resumed value in result, sets
 * the sign bit of flags, and hands this frame back to flow.emit along with a null value.
 */
package app.p2p;

import app.bluetooth.mapper.MappingStage;

public final class StateCollectContinuation extends suspension.ContinuationFrame {
    public final MappingStage flow;

    public int flags;
    public Object result;

    public StateCollectContinuation(MappingStage stage, coroutines.Continuation continuation) {
        super(continuation);
        this.flow = stage;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.flags |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
