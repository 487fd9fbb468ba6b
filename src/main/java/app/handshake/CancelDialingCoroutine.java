/*
 * Closes an IncomingActivity when a received pair carries a cancel-dialing packet. invoke makes a
 * copy through n that holds the pair in packet, then runs invokeSuspend on that copy once; the
 * body does not suspend and returns Unit.
 */
package app.handshake;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import com.priretia.bluetoothlive.model.DialingCallPacket;
import com.priretia.bluetoothlive.ui.handshake.IncomingActivity;

public final class CancelDialingCoroutine extends SuspendLambda implements Function2 {
    /**
     * Set only on the copy made by n; the instance built by the constructor keeps it null.
     */
    public Object packet;
    public final IncomingActivity activity;

    public CancelDialingCoroutine(IncomingActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Pair pair = (Pair) obj;
        return ((CancelDialingCoroutine) n((Continuation) obj2, pair)).invokeSuspend(Unit.INSTANCE);
    }

    /**
     * A new instance per call keeps each pair in its own object, so two calls never share one
     * packet field.
     */
    public final Continuation n(Continuation continuation, Object obj) {
        CancelDialingCoroutine cancelDialingCoroutine = new CancelDialingCoroutine(activity, continuation);
        cancelDialingCoroutine.packet = obj;
        return cancelDialingCoroutine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        h3.a_2.x(obj);
        Pair pair = (Pair) this.packet;
        // Only the first element of the pair is checked; the second element plays no part here.
        if (((DialingCallPacket) pair.first) instanceof DialingCallPacket.CancelDialing) {
            activity.finish();
        }
        return Unit.INSTANCE;
    }
}
