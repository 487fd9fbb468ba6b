/*
 * Holds the resume state for a suspending call on owner. q saves the value it was resumed with,
 * flags label, and passes itself back to owner.
 */
package app.core;

// Continuation state for a suspending emit call.
public final class FlowCollectContinuation extends h6.c_2 {
    public Object result;
    public int label;
    public final B6.x_2 owner;

    public FlowCollectContinuation(B6.x_2 owner, f6.d_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object q(Object obj) {
        this.result = obj;
        // OR-ing in Integer.MIN_VALUE sets only the sign bit and leaves the low bits of label
        // unchanged.
        this.label |= Integer.MIN_VALUE;
        return owner.b(null, this);
    }

}
