package app.ui.support;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.a0_2;

import app.core.SubscriptionManager;

import com.priretia.bluetoothlive.ui.walkietalkie.PaymentFragment;

import coroutines.Builders;
import intrinsics.BillingPreconditions;

/**
 * Indexes 0 and 1 each start a purchase flow for a fixed product ID. Any other index launches
 * PaymentLaunchCoroutine.
 */
public final class PaymentClickListener implements View.OnClickListener {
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
                    BillingPreconditions.checkNotNullParameter("this$0", fragment);
                    SubscriptionManager subscriptionManager = fragment.getSubscriptionManager();
                    // requireActivity throws if the fragment is detached, so the purchase flow
                    // never starts without a host activity.
                    FragmentActivity activity = fragment.requireActivity();
                    BillingPreconditions.checkNotNullExpressionValue("requireActivity(...)", activity);
                    // An empty array is passed, so the flow gets no extra arguments.
                    String[] extras = new String[0];
                    subscriptionManager.billingDataSource.launchBillingFlow(activity, "luckie_talkie.unlimited_credit_monthly", extras);
                    return;
                }
            case 1:
                {
                    PaymentFragment fragment = this.fragment;
                    BillingPreconditions.checkNotNullParameter("this$0", fragment);
                    SubscriptionManager subscriptionManager = fragment.getSubscriptionManager();
                    FragmentActivity activity = fragment.requireActivity();
                    BillingPreconditions.checkNotNullExpressionValue("requireActivity(...)", activity);
                    String[] extras = new String[0];
                    subscriptionManager.billingDataSource.launchBillingFlow(activity, "com.priretia.p2p_offline_call.remove_ad_yearly", extras);
                    return;
                }
            default:
                {
                    PaymentFragment fragment = this.fragment;
                    BillingPreconditions.checkNotNullParameter("this$0", fragment);
                    // getViewLifecycleOwner throws when the fragment has no view, so this branch
                    // only works while the view exists. The coroutine is bound to the view's
                    // owner, not the fragment's.
                    LifecycleOwner viewLifecycleOwner = fragment.getViewLifecycleOwner();
                    BillingPreconditions.checkNotNullExpressionValue("getViewLifecycleOwner(...)", viewLifecycleOwner);
                    Builders.launch(a0_2.i(viewLifecycleOwner), null, 0, new PaymentLaunchCoroutine(fragment, null), 3);
                    return;
                }
        }
    }
}
