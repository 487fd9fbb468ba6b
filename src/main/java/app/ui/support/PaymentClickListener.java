/*
 * Click handler shared by the payment screen's buttons, chosen by index. The purchase cases ask
 * the fragment's SubscriptionManager to start a billing flow through its billingDataSource, using
 * the hosting activity. The fallback case starts a coroutine on the view's lifecycle scope.
 */
package app.ui.support;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import app.core.SubscriptionManager;

import com.priretia.bluetoothlive.ui.walkietalkie.PaymentFragment;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Indexes 0 and 1 each start a purchase flow for a fixed product ID. Any other index launches
 * CreditVideoAdCoroutine.
 */
public final class PaymentClickListener implements View.OnClickListener {
    /**
     * Selects the button's behavior; it is set once at construction.
     */
    public final int index;
    public final PaymentFragment fragment;

    public PaymentClickListener(PaymentFragment paymentFragment, int index) {
        this.index = index;
        this.fragment = paymentFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                {
                    PaymentFragment fragment = this.fragment;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    SubscriptionManager subscriptionManager = fragment.getPaymentRepository();
                    // requireActivity throws IllegalStateException if the fragment is not attached
                    // at click time.
                    FragmentActivity activity = fragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
                    // No extra arguments are passed with this product ID.
                    String[] extras = new String[0];
                    subscriptionManager.billingDataSource.launchBillingFlow(activity, "luckie_talkie.unlimited_credit_monthly", extras);
                    return;
                }
            case 1:
                {
                    PaymentFragment fragment = this.fragment;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    SubscriptionManager subscriptionManager = fragment.getPaymentRepository();
                    FragmentActivity activity = fragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
                    String[] extras = new String[0];
                    // Same flow as case 0, with a different product ID.
                    subscriptionManager.billingDataSource.launchBillingFlow(activity, "com.priretia.p2p_offline_call.remove_ad_yearly", extras);
                    return;
                }
            // The coroutine belongs to the view lifecycle scope, so it is cancelled when the
            // fragment's view is destroyed, even while the fragment itself lives on; default start
            // schedules it at once on that scope's dispatcher.
            default:
                {
                    PaymentFragment fragment = this.fragment;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    LifecycleOwner viewLifecycleOwner = fragment.getViewLifecycleOwner();
                    Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "getViewLifecycleOwner(...)");
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CreditVideoAdCoroutine(fragment));
                    return;
                }
        }
    }
}
