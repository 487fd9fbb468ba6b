/*
 * Pairs an integer tag with the varargs array, stored as passed.
 */
package app.ui.support;

public final class TaggedArgs {
    public final Object[] args;
    public final int tag;

    public TaggedArgs(int tag, Object... args) {
        this.tag = tag;
        this.args = args;
    }
}
