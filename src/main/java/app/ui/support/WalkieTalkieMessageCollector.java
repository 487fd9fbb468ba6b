/*
 * Turns each TaggedArgs emission into a long Snackbar on the dialing screen's root view. invoke
 * casts the emission, stores it in message through create, and then runs invokeSuspend on the
 * copy. That method formats the string resource named by tag with the args array and shows the
 * result.
 */
package app.ui.support;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import com.priretia.bluetoothlive.ui.walkietalkie.WalkieTalkieFragment;

import java.util.Arrays;

import databinding.DialingBinding;
import com.google.android.material.snackbar.Snackbar;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;

public final class WalkieTalkieMessageCollector extends SuspendLambda implements Function2<Object, Object, Object> {

    public final WalkieTalkieFragment fragment;
    public Object message;

    public WalkieTalkieMessageCollector(WalkieTalkieFragment walkieTalkieFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = walkieTalkieFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        WalkieTalkieMessageCollector collector = new WalkieTalkieMessageCollector(this.fragment, continuation);
        collector.message = obj;
        return collector;
    }

    @Override
    public final Object invoke(Object message, Object continuation) {
        TaggedArgs taggedArgs = (TaggedArgs) message;
        WalkieTalkieMessageCollector collector = (WalkieTalkieMessageCollector) create(taggedArgs, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        collector.invokeSuspend(unit);

        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons singleton = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);

        TaggedArgs args = (TaggedArgs) this.message;
        WalkieTalkieFragment fragment_ = this.fragment;
        DialingBinding binding = fragment_.binding;
        // The binding is needed for binding.root, which anchors the Snackbar, and a null binding
        // throws here before any string is formatted.
        Intrinsics.checkNotNull(binding);

        // args.args is copied and spread as format arguments, so an empty array gives the plain
        // string, too few or wrongly typed arguments throw a formatting exception, and extra
        // arguments are ignored.
        String string = fragment_.getString(args.tag, Arrays.copyOf(args.args, args.args.length));
        Snackbar.make(binding.root, string, Snackbar.LENGTH_LONG).show();

        return Unit.INSTANCE;
    }
}
