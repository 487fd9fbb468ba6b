package app.ui.support;

import com.priretia.bluetoothlive.ui.walkietalkie.WalkieTalkieFragment;

import java.util.Arrays;

import databinding.DialingBinding;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;

/**
 * Shows each TaggedArgs as a message anchored to the binding root. The tag is used as a string
 * resource id and args as its format arguments.
 */
public final class WalkieTalkieMessageCollector extends h6.g_2 implements Function2 {

    public final WalkieTalkieFragment fragment;
    public Object message;

    public WalkieTalkieMessageCollector(WalkieTalkieFragment walkieTalkieFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = walkieTalkieFragment;
    }

    @Override
    public final Continuation n(Continuation continuation, Object obj) {
        WalkieTalkieMessageCollector collector = new WalkieTalkieMessageCollector(this.fragment, continuation);
        collector.message = obj;
        return collector;
    }

    @Override
    public final Object invoke(Object message, Object continuation) {
        TaggedArgs taggedArgs = (TaggedArgs) message;
        WalkieTalkieMessageCollector collector = (WalkieTalkieMessageCollector) n((Continuation) continuation, taggedArgs);
        Unit unit = Unit.INSTANCE;
        ((WalkieTalkieMessageCollector) collector).q(unit);

        return unit;
    }

    @Override
    public final Object q(Object result) {
        CoroutineSingletons singleton = CoroutineSingletons.COROUTINE_SUSPENDED;
        h3.a_2.x(result);

        TaggedArgs args = (TaggedArgs) this.message;
        WalkieTalkieFragment fragment_ = this.fragment;
        DialingBinding binding = fragment_.binding;
        p6.h_2.b(binding);

        // The arguments must fill the resource's placeholders. Too few throw
        // MissingFormatArgumentException, while extra ones are ignored.
        String string = fragment_.getString(args.tag, Arrays.copyOf(args.args, args.args.length));
        O3.j_2.f(binding.root, string).g();

        return Unit.INSTANCE;
    }
}
