/*
 * Suspend lambda of arity two that ignores each short array it is given and completes at once with
 * Unit. startSession applies it to every item of the audio state flow. invoke casts the item to
 * short[], builds a fresh instance through n, and returns Unit unless the suspended marker comes
 * back.
 */
package app.call;

import b6.Unit;
import f6.Continuation;
import g6.CoroutineSingletons;
import h6.SuspendLambda;
import o6.Function2;

public final class ShortArraySuspendLambda extends SuspendLambda implements Function2 {
    public ShortArraySuspendLambda(int i, Continuation continuation) {
        super(i, continuation);
    }

    public final Continuation n(Continuation continuation, Object obj) {
        return new ShortArraySuspendLambda(2, continuation);
    }

    @Override // o6.Function2
    public final Object invoke(Object obj, Object obj2) {
        Object invokeSuspend = ((ShortArraySuspendLambda) n((Continuation) obj2, (short[]) obj)).invokeSuspend(Unit.INSTANCE);
        return invokeSuspend == CoroutineSingletons.COROUTINE_SUSPENDED ? invokeSuspend : Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        h3.a_2.x(obj);
        return Unit.INSTANCE;
    }
}
