/*
 * q stores the resumed value, ORs the top bit into state without clearing the rest, then calls
 * source.b again passing itself.
 */
package app.core;

public final class SourceContinuationB extends h6.c_2 {
    public final B6.S_2 source;
    public Object result;
    public int state;

    public SourceContinuationB(B6.S_2 mappingStage, f6.d_2 continuation) {
        super(continuation);
        this.source = mappingStage;
    }

    @Override
    public final Object q(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.source.b(null, this);
    }
}
