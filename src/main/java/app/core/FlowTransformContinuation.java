/*
 * Resume state for SessionIdTransform. q stores the resumed value, sets the sign bit of label
 * while keeping its low bits, and passes itself back to owner.
 */
package app.core;

// Continuation state for a suspending emit of SessionIdTransform.
public final class FlowTransformContinuation extends h6.c_2 {
    /**
     * collector and key are neither read nor written in this class.
     */
    public B6.i_2 collector;
    public String key;
    public Object result;
    public int label;
    public final SessionIdTransform owner;

    public FlowTransformContinuation(SessionIdTransform owner, f6.d_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object q(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.b(null, this);
    }

}
