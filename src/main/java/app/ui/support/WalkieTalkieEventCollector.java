/*
 * Coroutine body that posts a single LeaveChannelEvent to the fragment's event bus and then
 * finishes. WalkieTalkieAction launches it in GlobalScope. create ignores its value argument and
 * captures only the fragment. invoke runs the new copy's body straight away and returns Unit.
 */
package app.ui.support;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import com.priretia.bluetoothlive.ui.walkietalkie.WalkieTalkieFragment;

import app.core.EventBus;
import event.LeaveChannelEvent;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;

public final class WalkieTalkieEventCollector extends SuspendLambda implements Function2<Object, Object, Object> {

    public final WalkieTalkieFragment fragment;

    public WalkieTalkieEventCollector(WalkieTalkieFragment walkieTalkieFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = walkieTalkieFragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        WalkieTalkieFragment this_ = this.fragment;
        return new WalkieTalkieEventCollector(this_, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        WalkieTalkieEventCollector collector = (WalkieTalkieEventCollector) create(scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        collector.invokeSuspend(unit);

        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons singleton = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);

        // eventBus is read when the body runs, not when the coroutine was created, so a bus
        // assigned in between is still found.
        EventBus eventBus = fragment.eventBus;
        if (eventBus != null) {
            eventBus.post(LeaveChannelEvent.INSTANCE);
            return Unit.INSTANCE;
        } else {
            // An unset event bus raises Kotlin's UninitializedPropertyAccessException naming
            // eventBus, because that call always throws, so the throw after it is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("eventBus");
            throw null;
        }
    }
}
