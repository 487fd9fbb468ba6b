package app.ui.support;

import com.priretia.bluetoothlive.ui.walkietalkie.WalkieTalkieFragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;

/**
 * Shows the fragment's permissionDialog when true arrives and dismisses it when false arrives.
 */
public final class WalkieTalkieLoadingCollector extends h6.g_2 implements Function2 {

    public boolean showLoading;
    public final WalkieTalkieFragment fragment;

    public WalkieTalkieLoadingCollector(WalkieTalkieFragment walkieTalkieFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = walkieTalkieFragment;
    }

    @Override
    public final Continuation n(Continuation continuation, Object obj) {
        WalkieTalkieLoadingCollector collector = new WalkieTalkieLoadingCollector(this.fragment, continuation);
        // Unboxing here means a null Boolean would throw NullPointerException before q runs.
        collector.showLoading = (Boolean) obj;
        return collector;
    }

    @Override
    public final Object invoke(Object isLoading, Object continuation) {
        Boolean loading = (Boolean) isLoading;
        loading.booleanValue();
        WalkieTalkieLoadingCollector collector = (WalkieTalkieLoadingCollector) this.n((Continuation) continuation, loading);
        Unit result = Unit.INSTANCE;
        collector.q(result);

        return result;
    }

    @Override
    public final Object q(Object result) {
        CoroutineSingletons singleton = CoroutineSingletons.COROUTINE_SUSPENDED;
        h3.a_2.x(result);

        boolean showLoading = this.showLoading;
        WalkieTalkieFragment fragment_ = this.fragment;
        // The dialog is looked up through getValue on every emission, not held by this collector.
        if (showLoading) {
            ((j.g_2) fragment_.permissionDialog.getValue()).show();
        } else if (!showLoading) {
            ((j.g_2) fragment_.permissionDialog.getValue()).dismiss();
            // stops the collection once the dialog is dismissed
            CoroutineContext context = this.w;
            p6.h_2.b(context);
            y6.x_2.e(context);
        }

        return Unit.INSTANCE;
    }
}
