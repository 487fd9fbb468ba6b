/*
 * Reacts to a stream of loading flags by showing or dismissing the fragment's permissionDialog.
 * Each emission goes through create, which stores the Boolean in showLoading, and then through
 * invokeSuspend on that copy. On the first false value the dialog is dismissed and the coroutine's
 * job is cancelled, so later true values no longer reopen the dialog.
 */
package app.ui.support;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import com.priretia.bluetoothlive.ui.walkietalkie.WalkieTalkieFragment;

import androidx.appcompat.app.AlertDialog;
import kotlin.Unit;
import kotlinx.coroutines.JobKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;

public final class WalkieTalkieLoadingCollector extends SuspendLambda implements Function2<Object, Object, Object> {

    public boolean showLoading;
    public final WalkieTalkieFragment fragment;

    public WalkieTalkieLoadingCollector(WalkieTalkieFragment walkieTalkieFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = walkieTalkieFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        WalkieTalkieLoadingCollector collector = new WalkieTalkieLoadingCollector(this.fragment, continuation);
        // Unboxing here throws NullPointerException if the emitted Boolean is null.
        collector.showLoading = (Boolean) obj;
        return collector;
    }

    @Override
    public final Object invoke(Object isLoading, Object continuation) {
        Boolean loading = (Boolean) isLoading;
        loading.booleanValue();
        WalkieTalkieLoadingCollector collector = (WalkieTalkieLoadingCollector) this.create(loading, (Continuation) continuation);
        Unit result = Unit.INSTANCE;
        collector.invokeSuspend(result);

        return result;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons singleton = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);

        boolean showLoading = this.showLoading;
        WalkieTalkieFragment fragment_ = this.fragment;
        if (showLoading) {
            ((AlertDialog) fragment_.permissionDialog.getValue()).show();
        } else if (!showLoading) {
            ((AlertDialog) fragment_.permissionDialog.getValue()).dismiss();
            // stops the collection once the dialog is dismissed
            CoroutineContext context = this.getContext();
            // checkNotNull only asserts that the context exists, and cancelling with a null cause
            // uses the default cancellation exception.
            Intrinsics.checkNotNull(context);
            JobKt.cancel(context, null);
        }

        return Unit.INSTANCE;
    }
}
