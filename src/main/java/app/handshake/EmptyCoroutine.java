/*
 * Receives a pair value, ignores it and returns unit.
 */
package app.handshake;

public final class EmptyCoroutine extends h6.g_2 implements o6.p_2 {
    public EmptyCoroutine(int arity, f6.d_2 continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object j(Object obj, Object obj2) {
        EmptyCoroutine coroutine = (EmptyCoroutine) n((f6.d_2) obj2, (b6.e_2) obj);
        b6.k unit = b6.k.a;
        coroutine.q(unit);
        return unit;
    }

    @Override
    public final f6.d_2 n(f6.d_2 continuation, Object obj) {
        // Drops the event and always builds an instance with arity 2, so q has nothing to act on.
        return new EmptyCoroutine(2, continuation);
    }

    @Override
    public final Object q(Object obj) {
        g6.a_2 suspended = g6.a_2.COROUTINE_SUSPENDED;
        h3.a_2.x(obj);
        return b6.k.a;
    }
}
