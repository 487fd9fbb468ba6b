package app.ui.support;

import android.os.CountDownTimer;
import android.widget.TextView;

import app.core.PaymentRes;
import app.core.PaymentResDone;
import app.core.PaymentResWaiting;

import com.priretia.bluetoothlive.ui.walkietalkie.PaymentFragment;

import continuations.Continuation;
import coroutineimpl.SuspendLambda;
import coroutinestate.CoroutineSingletons;
import databinding.FragmentPaymentBinding;
import duration.Duration;
import duration.DurationUnit;
import durations.DurationConversions;
import functions.Function2;
import helpers.ErrorReporter;
import intrinsics.BillingPreconditions;
import kotlinbase.Unit;
import app.audio.ConnectionTimer;

import java.util.Arrays;

/**
 * Reacts to each PaymentRes. Done finishes the payment, Waiting shows a countdown, and any other
 * state changes nothing.
 */
public final class PaymentTimerCoroutine extends SuspendLambda implements Function2 {
    public final PaymentFragment fragment;
    public Object pendingState;

    public PaymentTimerCoroutine(PaymentFragment paymentFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = paymentFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PaymentRes state = (PaymentRes) obj;
        // Each emission gets a fresh instance holding that state, which runs at once. Unit is
        // returned whatever the state.
        PaymentTimerCoroutine coroutine = (PaymentTimerCoroutine) create((Continuation) obj2, state);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        PaymentTimerCoroutine paymentTimerCoroutine = new PaymentTimerCoroutine(this.fragment, continuation);
        paymentTimerCoroutine.pendingState = obj;
        return paymentTimerCoroutine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ErrorReporter.throwOnFailure(obj);
        PaymentRes state = (PaymentRes) this.pendingState;
        boolean done = state instanceof PaymentResDone;
        PaymentFragment paymentFragment = this.fragment;
        if (!done) {
            if (state instanceof PaymentResWaiting) {
                // Milliseconds left until untilMillis. For example, untilMillis 10 000 ms ahead of
                // now gives a 10 000 ms timer.
                long remainingMillis = ((PaymentResWaiting) state).untilMillis - System.currentTimeMillis();
                if (remainingMillis > 0L) {
                    // The previous timer is cancelled first so that two timers never update the
                    // same fragment.
                    CountDownTimer timer = paymentFragment.countDownTimer;
                    if (timer != null) {
                        timer.cancel();
                    }
                    paymentFragment.countDownTimer = new ConnectionTimer(remainingMillis, paymentFragment);
                    timer = paymentFragment.countDownTimer;
                    if (timer != null) {
                        timer.start();
                    }
                } else {
                    FragmentPaymentBinding binding = paymentFragment.binding;
                    // binding must be non-null here, so this branch needs the view to exist.
                    BillingPreconditions.checkNotNull(binding);
                    int initMarker = Duration.INIT;
                    // When the wait has already passed, a zero duration is shown: hours 0, minutes
                    // 0 and seconds 0 give "00:00:00".
                    long duration = DurationConversions.toDuration(0L, DurationUnit.MILLISECONDS);
                    long hours = Duration.toLong(duration, DurationUnit.HOURS);
                    int minutes = Duration.minutesComponent(duration);
                    int seconds = Duration.secondsComponent(duration);
                    Duration.nanosecondsComponent(duration);
                    ((TextView) binding.countdownText).setText(paymentFragment.getString(2131820575,
                            String.format("%02d:%02d:%02d",
                            Arrays.copyOf(new Object[]{Long.valueOf(hours), Integer.valueOf(minutes), Integer.valueOf(seconds)}, 3))));
                }
            }
        } else {
            // Done takes priority, so no countdown is touched in that case.
            paymentFragment.handlePaymentDone();
        }
        return Unit.INSTANCE;
    }
}
