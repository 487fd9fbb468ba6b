/*
 * Resumption frame for a MappingStage emit. invokeSuspend holds the resumed value in result, sets
 * the sign bit of flags, and calls flow.emit again with a null value and this frame.
 */
package app.p2p;

import app.bluetooth.mapper.MappingStage;

public final class SocketCollectContinuation extends suspension.ContinuationFrame {
    public final MappingStage flow;

    public int flags;
    public Object result;

    public SocketCollectContinuation(MappingStage stage, coroutines.Continuation continuation) {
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
