package app.ui.support;

import android.widget.Chronometer;
import android.widget.TextView;

import com.priretia.bluetoothlive.ui.walkietalkie.WalkieTalkieFragment;

import java.util.Arrays;

import databinding.DialingBinding;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;

/**
 * Shows either a countdown or a running chronometer, depending on whether the emitted Long is
 * null.
 */
public final class WalkieTalkieCountdownCollector extends h6.g_2 implements Function2 {

    public final WalkieTalkieFragment fragment;
    public Object remainingMillis;

    public WalkieTalkieCountdownCollector(WalkieTalkieFragment walkieTalkieFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = walkieTalkieFragment;
    }

    @Override
    public final Continuation n(Continuation continuation, Object millis) {
        WalkieTalkieCountdownCollector collector = new WalkieTalkieCountdownCollector(this.fragment, continuation);
        collector.remainingMillis = millis;
        return collector;
    }

    @Override
    public final Object invoke(Object millis, Object continuation) {
        Long remaining = (Long) millis;
        WalkieTalkieCountdownCollector collector = (WalkieTalkieCountdownCollector) n((Continuation) continuation, remaining);
        Unit unit = Unit.INSTANCE;
        ((WalkieTalkieCountdownCollector) collector).q(unit);

        return unit;
    }

    @Override
    public final Object q(Object result) {
        Unit unit = null;

        CoroutineSingletons singleton = CoroutineSingletons.COROUTINE_SUSPENDED;
        h3.a_2.x(result);

        Long millis = (Long) this.remainingMillis;
        WalkieTalkieFragment fragment_ = this.fragment;
        DialingBinding binding = fragment_.binding;
        p6.h_2.b(binding);

        TextView textCountDown = binding.textCountDown;
        p6.h_2.d("textCountDown", textCountDown);

        // Both views go through h first. Exactly one of them is passed to s below.
        h3.a_2.h(textCountDown);
        DialingBinding binding1 = fragment_.binding;
        p6.h_2.b(binding1);

        Chronometer chronometer = binding1.chronometer;
        p6.h_2.d("chronometer", chronometer);

        h3.a_2.h(chronometer);
        Unit unitValue = Unit.INSTANCE;

        // with a remaining time a countdown is shown, otherwise the elapsed time
        if (millis != null) {
            DialingBinding binding2 = fragment_.binding;
            p6.h_2.b(binding2);

            long longValue = (long) millis;

            int durationField = x6.a_2.y;
            long duration = K6.b_2.t(longValue, x6.c_2.MILLISECONDS);

            long minutes = x6.a_2.g(duration, x6.c_2.MINUTES);

            int seconds = x6.a_2.e(duration);

            x6.a_2.d(duration);

            String text = "%02d:%02d";
            // %02d only sets a minimum width. Example: minutes 2 and seconds 5 give "02:05", and
            // 125 minutes would print with three digits.
            Object[] formatArgs = new Object[]{minutes, Integer.valueOf(seconds)};

            text = String.format(text, Arrays.copyOf(formatArgs, 2));

            binding2.textCountDown.setText(text);
            DialingBinding binding3 = fragment_.binding;
            p6.h_2.b(binding3);

            TextView textCountDown1 = binding3.textCountDown;
            p6.h_2.d("textCountDown", textCountDown1);

            h3.a_2.s(textCountDown1);
            unit = unitValue;
        }

        // unit stays null only when millis is null, so this branch is the elapsed-time path. The
        // chronometer's base is not reset here; start is simply called again on each null.
        if (unit == null) {
            DialingBinding chronometerBinding = fragment_.binding;
            p6.h_2.b(chronometerBinding);

            Chronometer chronometer1 = chronometerBinding.chronometer;
            p6.h_2.d("chronometer", chronometer1);

            h3.a_2.s(chronometer1);
            DialingBinding dialingBinding = fragment_.binding;
            p6.h_2.b(dialingBinding);

            dialingBinding.chronometer.start();
        }

        return Unit.INSTANCE;
    }
}
