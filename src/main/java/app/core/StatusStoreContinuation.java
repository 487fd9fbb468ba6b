/*
 * Carries channel, store and key fields alongside result and state; q saves the resumed value,
 * sets the top bit of state and calls owner.b again with itself.
 */
package app.core;

public final class StatusStoreContinuation extends h6.c_2 {
    public final SessionIdTransform owner;
    public B6.i_2 channel;
    public f0.b_2 store;
    public String key;
    public Object result;
    public int state;

    public StatusStoreContinuation(SessionIdTransform event, f6.d_2 continuation) {
        super(continuation);
        this.owner = event;
    }

    @Override
    public final Object q(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.b(null, this);
    }
}
