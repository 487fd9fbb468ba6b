/*
 * Collects nullable remaining-time values and updates the dialing screen's timer views to match.
 * For each value, invoke copies the collector through create, stores the value in remainingMillis
 * and runs invokeSuspend immediately. Both timer views are hidden first. A non-null value is then
 * formatted as minutes and seconds into textCountDown, while null reveals and starts the
 * chronometer instead. The fragment's binding must be non-null whenever a value arrives.
 */
package app.ui.support;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import android.widget.Chronometer;
import android.widget.TextView;

import com.priretia.bluetoothlive.ui.walkietalkie.WalkieTalkieFragment;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import app.ui.ViewVisibility;

import databinding.DialingBinding;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;

public final class WalkieTalkieCountdownCollector extends SuspendLambda implements Function2<Object, Object, Object> {

    public final WalkieTalkieFragment fragment;
    /**
     * This holds a boxed Long taken from the upstream value, and null selects the chronometer
     * path.
     */
    public Object remainingMillis;

    public WalkieTalkieCountdownCollector(WalkieTalkieFragment walkieTalkieFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = walkieTalkieFragment;
    }

    @Override
    public final Continuation create(Object millis, Continuation continuation) {
        WalkieTalkieCountdownCollector collector = new WalkieTalkieCountdownCollector(this.fragment, continuation);
        collector.remainingMillis = millis;
        return collector;
    }

    @Override
    public final Object invoke(Object millis, Object continuation) {
        Long remaining = (Long) millis;
        WalkieTalkieCountdownCollector collector = (WalkieTalkieCountdownCollector) create(remaining, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        ((WalkieTalkieCountdownCollector) collector).invokeSuspend(unit);

        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // unit stays null unless the countdown branch runs, and the later null check uses that to
        // choose the chronometer path.
        Unit unit = null;

        CoroutineSingletons singleton = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);

        Long millis = (Long) this.remainingMillis;
        WalkieTalkieFragment fragment_ = this.fragment;
        DialingBinding binding = fragment_.binding;
        Intrinsics.checkNotNull(binding);

        TextView textCountDown = binding.textCountDown;
        Intrinsics.checkNotNullExpressionValue(textCountDown, "textCountDown");

        // Hiding both views first ensures exactly one of them is visible when this call returns.
        ViewVisibility.hide(textCountDown);
        DialingBinding binding1 = fragment_.binding;
        Intrinsics.checkNotNull(binding1);

        Chronometer chronometer = binding1.chronometer;
        Intrinsics.checkNotNullExpressionValue(chronometer, "chronometer");

        ViewVisibility.hide(chronometer);
        Unit unitValue = Unit.INSTANCE;

        // with a remaining time a countdown is shown, otherwise the elapsed time
        if (millis != null) {
            DialingBinding binding2 = fragment_.binding;
            Intrinsics.checkNotNull(binding2);

            long longValue = (long) millis;

            long duration = longValue;

            // Minutes are not wrapped at 60, so 3,725,000 ms, which is 3725 s, gives 62 minutes
            // and 3725 % 60 = 5 seconds and is shown as 62:05.
            long minutes = TimeUnit.MILLISECONDS.toMinutes(duration);

            int seconds = (int) (TimeUnit.MILLISECONDS.toSeconds(duration) % 60);


            String text = "%02d:%02d";
            Object[] formatArgs = new Object[]{minutes, Integer.valueOf(seconds)};

            // %02d pads each field to two digits, and this String.format overload uses the default
            // locale.
            text = String.format(text, Arrays.copyOf(formatArgs, 2));

            binding2.textCountDown.setText(text);
            DialingBinding binding3 = fragment_.binding;
            Intrinsics.checkNotNull(binding3);

            TextView textCountDown1 = binding3.textCountDown;
            Intrinsics.checkNotNullExpressionValue(textCountDown1, "textCountDown");

            ViewVisibility.show(textCountDown1);
            unit = unitValue;
        }

        if (unit == null) {
            DialingBinding chronometerBinding = fragment_.binding;
            Intrinsics.checkNotNull(chronometerBinding);

            Chronometer chronometer1 = chronometerBinding.chronometer;
            Intrinsics.checkNotNullExpressionValue(chronometer1, "chronometer");

            ViewVisibility.show(chronometer1);
            DialingBinding dialingBinding = fragment_.binding;
            Intrinsics.checkNotNull(dialingBinding);

            // start() runs on every null value, and the chronometer's base is not reset here, so
            // it keeps counting from whatever base it already had.
            dialingBinding.chronometer.start();
        }

        return Unit.INSTANCE;
    }
}
