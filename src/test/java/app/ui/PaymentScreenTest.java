package app.ui;

import static app.ui.UiTestSupport.await;
import static app.ui.UiTestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.navigation.NavController;

import app.billing.SkuState;
import app.core.PaymentStatus;
import app.core.SubscriptionManager;
import app.di.AppComponent;
import app.di.BaseApplication;

import com.google.android.gms.ads.rewarded.RewardedAd;
import com.priretia.bluetoothlive.R;
import com.priretia.bluetoothlive.ui.MainActivity;
import com.priretia.bluetoothlive.ui.walkietalkie.PaymentFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Issue 6: from the launcher, the payment dialog shows the free-time countdown of the payment
 * status; a purchase attempt (no Play store) or an ad that does not load leaves it unpaid, an
 * owned product closes it, and a rewarded ad adds a day of free time.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentScreenTest {
    private MainActivity activity;
    private SubscriptionManager payment;

    private View openPayment() {
        activity = UiTestSupport.startApp();
        payment = (SubscriptionManager) ((AppComponent) ((BaseApplication) activity.getApplication()).generatedComponent()).repositoryProvider.get();
        activity.findViewById(R.id.button_premium).performClick();
        idle();
        return UiTestSupport.screen(activity, PaymentFragment.class).requireView();
    }

    private String countdown(String time) {
        return activity.getString(R.string.free_time_countdown, time);
    }

    @Test
    public void unpaidShowsNoFreeTimeUntilAProductIsOwned() {
        View dialog = openPayment();
        TextView countdown = dialog.findViewById(R.id.text_ad_free_time);
        await("the countdown", () -> countdown("00:00:00").equals(countdown.getText().toString()));
        // No prices without the store: the plain labels stay.
        assertEquals(activity.getString(R.string.payment_monthly), ((TextView) dialog.findViewById(R.id.button_pay_monthly)).getText().toString());
        assertEquals(activity.getString(R.string.payment_yearly), ((TextView) dialog.findViewById(R.id.button_pay_yearly)).getText().toString());

        // Buying (no Play store here) and an ad with no fill change nothing.
        dialog.findViewById(R.id.button_pay_monthly).performClick();
        dialog.findViewById(R.id.button_pay_yearly).performClick();
        dialog.findViewById(R.id.button_video_ad).performClick();
        idle();
        NavController nav = UiTestSupport.nav(activity);
        assertEquals(R.id.paymentFragment, nav.getCurrentDestination().getId());
        assertEquals(new PaymentStatus.Unpaid(0), UiTestSupport.first(payment.subscriptionState));
        assertEquals(countdown("00:00:00"), countdown.getText().toString());

        // An owned product (Paid): the dialog has nothing to offer and closes.
        payment.billingDataSource.setSkuStateForTest("com.priretia.p2p_offline_call.remove_ad_yearly", SkuState.SKU_STATE_PURCHASED_AND_ACKNOWLEDGED);
        try {
            await("the dialog to close", () -> nav.getCurrentDestination().getId() == R.id.homeFragment);
        } finally {
            payment.billingDataSource.setSkuStateForTest("com.priretia.p2p_offline_call.remove_ad_yearly", SkuState.SKU_STATE_UNPURCHASED);
        }
    }

    @Test
    public void rewardedAdAddsADayOfFreeTime() {
        View dialog = openPayment();
        TextView countdown = dialog.findViewById(R.id.text_ad_free_time);
        await("the countdown", () -> countdown("00:00:00").equals(countdown.getText().toString()));
        RewardedAd.queueTestAd(1, "free time");
        long before = System.currentTimeMillis();
        dialog.findViewById(R.id.button_video_ad).performClick();

        // 24 hours of free time, counted down from "23:59:5x".
        await("a day of free time", () -> countdown.getText().toString().startsWith(countdown("23:59:")));
        long freeUntil = ((PaymentStatus.Unpaid) UiTestSupport.first(payment.subscriptionState)).getFreeUntil();
        assertTrue(freeUntil >= before + 86_400_000L && freeUntil <= System.currentTimeMillis() + 86_400_000L);
    }
}
