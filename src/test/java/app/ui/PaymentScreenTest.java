package app.ui;

import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.google.android.gms.ads.rewarded.RewardedAd;
import com.priretia.bluetoothlive.R;
import com.priretia.bluetoothlive.ui.MainActivity;
import com.priretia.bluetoothlive.ui.walkietalkie.PaymentFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Issue 6: watching the rewarded video to the end grants free time, which the countdown shows. */
@RunWith(RobolectricTestRunner.class)
public class PaymentScreenTest {
    @Test
    public void rewardedVideoGrantsFreeTime() throws Exception {
        MainActivity activity = UiTestSupport.startApp();
        UiTestSupport.nav(activity).navigate(R.id.show_payment_dialog);
        UiTestSupport.idle();
        RewardedAd.queueTestAd(1, "free time");

        PaymentFragment payment = UiTestSupport.screen(activity, PaymentFragment.class);
        TextView countdown = payment.requireView().findViewById(R.id.text_ad_free_time);
        payment.requireView().findViewById(R.id.button_video_ad).performClick();

        // 24 hours of free time, counted down from "23:59:5x".
        assertTrue(UiTestSupport.await(() -> countdown.getText().toString().contains("23:59:")));
    }
}
