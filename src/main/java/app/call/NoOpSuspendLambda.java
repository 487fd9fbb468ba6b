/*
 * Suspend lambda of arity two that ignores its argument and completes at once with Unit.
 * startSession uses it as the per-item action on the packet flow. n builds a fresh instance for
 * each call, and invoke casts the argument to b6.e_2, so an item of another type fails with
 * ClassCastException.
 */
package app.call;

import b6.Unit;
import f6.Continuation;
import g6.CoroutineSingletons;
import h6.SuspendLambda;
import o6.Function2;

public final class NoOpSuspendLambda extends SuspendLambda implements Function2 {
    public NoOpSuspendLambda(int i, Continuation continuation) {
        super(i, continuation);
    }

    public final Continuation n(Continuation continuation, Object obj) {
        return new NoOpSuspendLambda(2, continuation);
    }

    @Override // o6.Function2
    public final Object invoke(Object obj, Object obj2) {
        Object invokeSuspend = ((NoOpSuspendLambda) n((Continuation) obj2, (b6.e_2) obj)).invokeSuspend(Unit.INSTANCE);
        return invokeSuspend == CoroutineSingletons.COROUTINE_SUSPENDED ? invokeSuspend : Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        h3.a_2.x(obj);
        return Unit.INSTANCE;
    }
}
