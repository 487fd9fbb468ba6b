/*
 * Shows the payment dialog: three purchase buttons and a text view, plus two coroutines and an ad
 * observer. onCreateView binds the views and sets up three flows of work. Subscription state from
 * the SubscriptionManager runs through PaymentTimerCoroutine, but only while the view is resumed.
 * PaymentButtonLabelCoroutine runs for as long as the view lives, and video-ad state changes go to
 * a FragmentBackHandler. paymentRepository and videoAd must be assigned before onCreateView runs.
 * handlePaymentDone closes the dialog, and onDestroyView cancels any running countdown and drops
 * the binding.
 */
package com.priretia.bluetoothlive.ui.walkietalkie;

import handlers.FragmentBackHandler;

import app.p2p.VideoAdUseCase;

import androidx.viewbinding.ViewBindings;

import app.core.SubscriptionManager;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.BuildersKt;

import app.ui.support.PaymentButtonLabelCoroutine;
import app.ui.support.PaymentClickListener;
import app.ui.support.PaymentFragmentBase;
import app.ui.support.PaymentTimerCoroutine;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.FlowExtKt;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.Observer;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

import kotlin.jvm.internal.Intrinsics;

import errors.ErrorReporter;

import screen.PaymentBinding;


public final class PaymentFragment extends PaymentFragmentBase {
    public PaymentBinding binding;
    public VideoAdUseCase videoAd;
    /**
     * Must be set before onCreateView; reading it through getPaymentRepository while unset throws
     * instead of returning null.
     */
    public SubscriptionManager paymentRepository;

    /**
     * May stay null; onDestroyView cancels it only when set, so a countdown cannot outlive the
     * view.
     */
    public CountDownTimer countDownTimer;

    /**
     * Mirrors a Kotlin lateinit read. The throw call always throws, so the trailing return null is
     * never reached.
     */
    public final SubscriptionManager getPaymentRepository() {
        SubscriptionManager paymentRepository = this.paymentRepository;
        if (paymentRepository != null) return paymentRepository;
        Intrinsics.throwUninitializedPropertyAccessException("paymentRepository");
        return null;
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(2131427386, container, false);
        // Each required child is looked up in turn; the id of the first missing one is reported
        int missingId = 2131230847;
        Button button = (Button) ViewBindings.findChildViewById(view, 2131230847);
        if (button != null) {
            missingId = 2131230848;
            Button button1 = (Button) ViewBindings.findChildViewById(view, 2131230848);
            if (button1 != null) {
                missingId = 2131230854;
                Button button2 = (Button) ViewBindings.findChildViewById(view, 2131230854);
                if (button2 != null) {
                    missingId = 2131231295;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131231295);
                    if (textView != null) {
                        binding = new PaymentBinding((LinearLayout) view, button, button1, button2, textView, 4);

                        SubscriptionManager paymentRepository = this.getPaymentRepository();
                        final Flow priceFlow = FlowKt.onEach(
                                paymentRepository.subscriptionState,
                                new PaymentTimerCoroutine(this, null));

                        Lifecycle lifecycle = getViewLifecycleOwner().getLifecycle();
                        // flowWithLifecycle starts collecting when the view lifecycle reaches
                        // RESUMED. It cancels the collection when the lifecycle drops below that
                        // and restarts it on the next resume, so each emission runs the
                        // PaymentTimerCoroutine step only while the dialog is in the foreground.
                        Flow flow = FlowExtKt.flowWithLifecycle(priceFlow, lifecycle, Lifecycle.State.RESUMED);
                        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
                        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "getViewLifecycleOwner(...)");
                        // The flow runs in the view's lifecycle scope rather than the fragment's,
                        // so it is cancelled when the view is destroyed, even if the fragment
                        // instance survives.
                        FlowKt.launchIn(flow, LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner));

                        LifecycleOwner viewLifecycleOwner1 = getViewLifecycleOwner();
                        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner1, "getViewLifecycleOwner(...)");
                        // Unlike the subscription flow, this coroutine is not gated by RESUMED. It
                        // starts right away and stays active until the view lifecycle scope is
                        // cancelled.
                        BuildersKt.launch(
                                LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner1),
                                EmptyCoroutineContext.INSTANCE,
                                CoroutineStart.DEFAULT,
                                new PaymentButtonLabelCoroutine(this));
                        assert binding != null;
                        // Indices 0, 1 and 2 tell the shared PaymentClickListener which of the
                        // monthly, yearly or video buttons was pressed.
                        ErrorReporter.setOnClick((Button) binding.buttonMonthly, new PaymentClickListener(this, 0));
                        assert binding != null;
                        ErrorReporter.setOnClick((Button) binding.buttonYearly, new PaymentClickListener(this, 1));
                        assert binding != null;
                        ErrorReporter.setOnClick((Button) binding.buttonVideo, new PaymentClickListener(this, 2));

                        // videoAd must be assigned before this point. If it is null, the method
                        // throws UninitializedPropertyAccessException and no view is returned,
                        // even though the collectors above are already running.
                        VideoAdUseCase ad = this.videoAd;
                        if (ad != null) {
                            LifecycleOwner lifecycleOwner = this.getViewLifecycleOwner();
                            FragmentBackHandler backHandler = new FragmentBackHandler(this, 6);
                            // The method reference adapts FragmentBackHandler.invoke to an
                            // Observer. Registering it with the view's lifecycle owner ties the
                            // observation to the view rather than to the fragment.
                            Observer observer = backHandler::invoke;
                            ad.adState.observe(lifecycleOwner, observer);
                            assert binding != null;
                            LinearLayout root = (LinearLayout) binding.root;
                            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                            return root;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("videoAdUseCase");
                            return null;
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * The user owns a product: the payment dialog has nothing more to offer, so it closes.
     */
    public final void handlePaymentDone() {
        dismiss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The field is copied to a local before the null check, and cancel stops further ticks
        // against a view that no longer exists.
        CountDownTimer cd = this.countDownTimer;
        if (cd != null) {
            cd.cancel();
        }
        binding = null;
    }
}
