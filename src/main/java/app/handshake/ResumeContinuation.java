/*
 * Records a resumed result and re-enters flow.b with itself.
 */
package app.handshake;

import B6.S_2;

public final class ResumeContinuation extends h6.c_2 {
    public Object result;
    public final S_2 flow;
    public int label;

    public ResumeContinuation(S_2 flow, f6.d_2 continuation) {
        super(continuation);
        this.flow = flow;
    }

    @Override
    public final Object q(Object obj) {
        this.result = obj;
        // Sets the top bit of label while keeping its other bits, before flow.b is called again.
        this.label |= Integer.MIN_VALUE;
        return this.flow.b(null, this);
    }
}
