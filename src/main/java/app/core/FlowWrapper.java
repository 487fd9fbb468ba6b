/*
 * A Flow that, when collected, wraps the downstream collector in a SessionIdTransform bound to the
 * owning SettingsStore and collects the upstream flow into it. mode only selects the flag handed
 * to that transform.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;

public final class FlowWrapper implements Flow {

    public final Flow upstream;
    public final SettingsStore owner;
    public final int mode;

    public FlowWrapper(Flow flow, SettingsStore settingsStore, int i) {
        this.mode = i;
        this.upstream = flow;
        this.owner = settingsStore;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation completion) {
		// Mode 0 passes 0; every other mode, for example 7, passes 1.
		switch(this.mode) {
			case 0: {
				SessionIdTransform transform = new SessionIdTransform(collector, this.owner, 0);
        		Object collect = this.upstream.collect(transform, completion);
        		// Suspension is passed through unchanged, and any completed result from upstream
        		// is replaced with Unit.
        		return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;

			}
			default: {
				SessionIdTransform transform = new SessionIdTransform(collector, this.owner, 1);
        		Object collect = this.upstream.collect(transform, completion);
        		return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
			}
		}
    }

}
