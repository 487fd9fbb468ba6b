package app.ui.support;

import com.priretia.bluetoothlive.ui.walkietalkie.WalkieTalkieFragment;

import app.core.EventBus;
import event.LeaveChannelEvent;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;

/**
 * A coroutine body that posts LeaveChannelEvent once on the fragment's event bus. It is started by
 * WalkieTalkieAction case 3.
 */
public final class WalkieTalkieEventCollector extends h6.g_2 implements Function2 {

    public final WalkieTalkieFragment fragment;

    public WalkieTalkieEventCollector(WalkieTalkieFragment walkieTalkieFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = walkieTalkieFragment;
    }

    @Override
    public final Continuation n(Continuation continuation, Object obj) {
        WalkieTalkieFragment this_ = this.fragment;
        return new WalkieTalkieEventCollector(this_, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        y6.w_2 coroutineScope = (y6.w_2) scope;
        // Each call builds a fresh copy bound to the given continuation and runs it at once. The
        // scope argument is not kept.
        WalkieTalkieEventCollector collector = (WalkieTalkieEventCollector) n((Continuation) continuation, coroutineScope);
        Unit unit = Unit.INSTANCE;
        ((WalkieTalkieEventCollector) collector).q(unit);

        return unit;
    }

    @Override
    public final Object q(Object obj) {
        CoroutineSingletons singleton = CoroutineSingletons.COROUTINE_SUSPENDED;
        h3.a_2.x(obj);

        EventBus eventBus = fragment.eventBus;
        // When eventBus is null, p6.h_2.g is called and then null is thrown. The call ends in an
        // exception and nothing is posted.
        if (eventBus != null) {
            eventBus.post(LeaveChannelEvent.INSTANCE);
            return Unit.INSTANCE;
        } else {
            p6.h_2.g("eventBus");
            throw null;
        }
    }
}
