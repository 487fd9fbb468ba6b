/*
 * Finishes an IncomingActivity when a received Boolean is true. invoke unboxes the value, n makes
 * a copy that stores it in cancelled, and invokeSuspend acts on that copy without suspending; a
 * false value leaves the activity open.
 */
package app.handshake;

import android.app.Activity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import com.priretia.bluetoothlive.ui.handshake.IncomingActivity;

public final class FinishOnCancelCoroutine
        extends SuspendLambda implements Function2 {
    /**
     * Set per call on the copy made by n; the constructed instance keeps the default false.
     */
    public boolean cancelled;
    public final IncomingActivity activity;

    public FinishOnCancelCoroutine(IncomingActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        boolean isCancelled = ((Boolean) obj).booleanValue();
        return ((FinishOnCancelCoroutine) n((Continuation) obj2, isCancelled))
                .invokeSuspend(Unit.INSTANCE);
    }

    public final Continuation n(Continuation continuation, Object obj) {
        FinishOnCancelCoroutine finishOnCancelCoroutine = new FinishOnCancelCoroutine(activity, continuation);
        finishOnCancelCoroutine.cancelled = ((Boolean) obj).booleanValue();
        return finishOnCancelCoroutine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        h3.a_2.x(obj);
        if (cancelled) {
            Activity activity2 = activity;
            // The isFinishing check means a second true, e.g. from a repeated emission, does not
            // call finish again while the activity is already closing.
            if (!activity2.isFinishing()) {
                activity2.finish();
            }
        }
        return Unit.INSTANCE;
    }
}
