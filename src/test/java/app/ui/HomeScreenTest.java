package app.ui;

import static app.ui.UiTestSupport.idle;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.navigation.NavController;

import com.priretia.bluetoothlive.R;
import com.priretia.bluetoothlive.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Issue 4: the Home buttons open their dialogs, and the action button follows the payment state. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    @Test
    public void buttonsOpenTheirScreens() {
        MainActivity activity = UiTestSupport.startApp();
        NavController nav = UiTestSupport.nav(activity);
        assertEquals(R.id.homeFragment, nav.getCurrentDestination().getId());
        // No product is owned and no free time was granted: the action button offers the payment.
        assertEquals(activity.getString(R.string.get_unlimited_time),
                ((TextView) activity.findViewById(R.id.button_premium)).getText().toString());

        int[][] buttonAndDestination = {
                {R.id.button_create_channel, R.id.hostChannelFragment},
                {R.id.button_join_channel, R.id.joinChannelFragment},
                {R.id.button_menu, R.id.menuFragment},
                {R.id.button_premium, R.id.paymentFragment},
        };
        for (int[] pair : buttonAndDestination) {
            activity.findViewById(pair[0]).performClick();
            idle();
            assertEquals(activity.getResources().getResourceName(pair[1]), pair[1], nav.getCurrentDestination().getId());
            nav.popBackStack();
            idle();
        }
    }
}
