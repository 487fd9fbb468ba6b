/*
 * A shared no-argument action whose a() does nothing and returns b6.k.a.
 */
package app.map.helpers;

public final class EmptyAction extends p6.i_2 implements o6.a_2 {
    public static final EmptyAction instance = new EmptyAction(0);

    public EmptyAction(int i) {
        super(i);
    }

    @Override
    public final Object a() {
        return b6.k.a;
    }
}
