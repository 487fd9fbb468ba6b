/*
 * Reacts to each PaymentStatus that the payment screen receives. A Paid status hands off to the
 * fragment's handlePaymentDone. An Unpaid status with free time left replaces the fragment's
 * countdown timer with a new ConnectionTimer for the remaining milliseconds. An Unpaid status with
 * no time left writes a zero countdown into the screen text. Each status runs through a fresh
 * instance made by create, and the body has no suspension point.
 */
package app.ui.support;

import android.os.CountDownTimer;
import android.widget.TextView;

import app.core.PaymentStatus;

import com.priretia.bluetoothlive.ui.walkietalkie.PaymentFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import screen.PaymentBinding;

import java.util.concurrent.TimeUnit;
import app.audio.ConnectionTimer;

import java.util.Arrays;

public final class PaymentTimerCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PaymentFragment fragment;
    /**
     * Holds the status that create captured for this run; invokeSuspend reads it once.
     */
    public Object pendingState;

    public PaymentTimerCoroutine(PaymentFragment paymentFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = paymentFragment;
    }

    /**
     * Builds a fresh instance holding the status, runs its body at once on the calling thread, and
     * returns Unit instead of a suspension marker.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        PaymentStatus state = (PaymentStatus) obj;
        PaymentTimerCoroutine coroutine = (PaymentTimerCoroutine) create(state, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Keeps the same fragment and attaches the new continuation; the status goes into
        // pendingState rather than through the constructor.
        PaymentTimerCoroutine paymentTimerCoroutine = new PaymentTimerCoroutine(this.fragment, continuation);
        paymentTimerCoroutine.pendingState = obj;
        return paymentTimerCoroutine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value carries a failure.
        ResultKt.throwOnFailure(obj);
        PaymentStatus state = (PaymentStatus) this.pendingState;
        boolean done = state instanceof PaymentStatus.Paid;
        PaymentFragment paymentFragment = this.fragment;
        // Any status that is neither Paid nor Unpaid falls through and does nothing.
        if (!done) {
            if (state instanceof PaymentStatus.Unpaid) {
                // Example: a freeUntil 90000 ms after now gives remainingMillis 90000, so a
                // 90-second timer starts; at or past freeUntil the result is zero or negative and
                // takes the else branch.
                long remainingMillis = ((PaymentStatus.Unpaid) state).getFreeUntil() - System.currentTimeMillis();
                if (remainingMillis > 0L) {
                    // The old timer is cancelled first, so two timers never tick into the same
                    // screen.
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
                    PaymentBinding binding = paymentFragment.binding;
                    // The screen binding must exist here; a null binding, as once the view is
                    // gone, throws NullPointerException.
                    Intrinsics.checkNotNull(binding);
                    // The duration is fixed at zero, so hours, minutes and seconds are all 0 and
                    // the text 00:00:00 is inserted into the string resource.
                    long duration = 0L;
                    long hours = TimeUnit.MILLISECONDS.toHours(duration);
                    int minutes = (int) (TimeUnit.MILLISECONDS.toMinutes(duration) % 60);
                    int seconds = (int) (TimeUnit.MILLISECONDS.toSeconds(duration) % 60);
                    ((TextView) binding.countdownText).setText(paymentFragment.getString(2131820575,
                            String.format("%02d:%02d:%02d",
                            Arrays.copyOf(new Object[]{Long.valueOf(hours), Integer.valueOf(minutes), Integer.valueOf(seconds)}, 3))));
                }
            }
        } else {
            paymentFragment.handlePaymentDone();
        }
        return Unit.INSTANCE;
    }
}
