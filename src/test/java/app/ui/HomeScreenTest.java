/*
 * Drives Home through MainActivity: each button's dialog, the premium button's two states, and
 * three kinds of EventBus request. The EventBus and BillingManager are fetched from the
 * application's generated graph via graph(), the same objects Home receives, so state set on them
 * reaches the screen. UiTestSupport.await polls a condition under a label used in the failure
 * message. idle runs the main looper after each click or navigation, so fragment changes are done
 * before the next assertion.
 */
package app.ui;

import static app.ui.UiTestSupport.await;
import static app.ui.UiTestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;

import app.billing.BillingManager;
import app.billing.SkuState;
import app.core.DisplayMessage;
import app.core.EventBus;
import app.core.NavigateRequest;
import app.core.ReviewRequest;
import app.core.SubscriptionManager;
import app.di.AppComponent;
import app.di.BaseApplication;

import com.priretia.bluetoothlive.R;
import com.priretia.bluetoothlive.ui.MainActivity;
import com.priretia.bluetoothlive.ui.walkietalkie.HomeFragment;
import com.priretia.bluetoothlive.ui.walkietalkie.HostChannelFragment;
import com.priretia.bluetoothlive.ui.walkietalkie.JoinChannelFragment;
import com.priretia.bluetoothlive.ui.walkietalkie.MenuFragment;
import com.priretia.bluetoothlive.ui.walkietalkie.PaymentFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * From the launcher, the Home buttons open their dialogs, the action button follows the
 * payment status, and the event bus's requests reach the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    @Test
    public void buttonsOpenTheirDialogs() {
        MainActivity activity = UiTestSupport.startApp();
        NavController nav = UiTestSupport.nav(activity);
        // Each row is {button id, expected dialog class, a view id from that dialog's layout}.
        Object[][] buttonScreenAndView = {
                {R.id.button_create_channel, HostChannelFragment.class, R.id.edit_channel_name},
                {R.id.button_join_channel, JoinChannelFragment.class, R.id.list_channels},
                {R.id.button_menu, MenuFragment.class, R.id.button_introduction},
                {R.id.button_premium, PaymentFragment.class, R.id.button_video_ad},
        };
        for (Object[] row : buttonScreenAndView) {
            activity.findViewById((Integer) row[0]).performClick();
            idle();
            @SuppressWarnings("unchecked")
            DialogFragment screen = UiTestSupport.screen(activity, (Class<? extends DialogFragment>) row[1]);
            Dialog dialog = screen.requireDialog();
            assertTrue(row[1] + " not showing", dialog.isShowing());
            // Finding a known view in the dialog shows that the right layout was inflated, not
            // just that some dialog is showing.
            assertNotNull(row[1] + " lacks its layout", dialog.findViewById((Integer) row[2]));
            nav.popBackStack();
            idle();
            assertEquals(R.id.homeFragment, nav.getCurrentDestination().getId());
        }
    }

    @Test
    public void actionButtonFollowsThePaymentStatus() {
        MainActivity activity = UiTestSupport.startApp();
        NavController nav = UiTestSupport.nav(activity);
        Button action = activity.findViewById(R.id.button_premium);
        // Unpaid (nothing owned): the button offers the payment and opens it.
        assertEquals(activity.getString(R.string.get_unlimited_time), action.getText().toString());
        UiTestSupport.click(action);
        idle();
        assertEquals(R.id.paymentFragment, nav.getCurrentDestination().getId());
        nav.popBackStack();
        idle();

        // A product owned: Paid. The button says so and bursts confetti instead of opening payment.
        BillingManager billing = ((SubscriptionManager) graph(activity).repositoryProvider.get()).billingDataSource;
        // (BillingManager is one per process: the state is put back for the other tests.)
        billing.setSkuStateForTest("luckie_talkie.unlimited_credit_monthly", SkuState.SKU_STATE_PURCHASED_AND_ACKNOWLEDGED);
        // finally resets the product even when an assertion fails, so a failure here cannot leave
        // later tests Paid.
        try {
            await("the paid text", () -> activity.getString(R.string.premium_active).equals(action.getText().toString()));
            ViewGroup content = activity.findViewById(android.R.id.content);
            int before = content.getChildCount();
            UiTestSupport.click(action);
            idle();
            assertEquals(R.id.homeFragment, nav.getCurrentDestination().getId());
            // The burst adds exactly one child to the content view, appended after the existing
            // ones at index before.
            assertEquals(before + 1, content.getChildCount());
            // The class is compared by name only.
            assertEquals("com.plattysoft.leonids.ParticleField", content.getChildAt(before).getClass().getName());
        } finally {
            billing.setSkuStateForTest("luckie_talkie.unlimited_credit_monthly", SkuState.SKU_STATE_UNPURCHASED);
        }
    }

    @Test
    public void busRequestsReachTheScreen() {
        MainActivity activity = UiTestSupport.startApp();
        NavController nav = UiTestSupport.nav(activity);
        EventBus bus = (EventBus) graph(activity).eventBusProvider.get();

        bus.post(new DisplayMessage("Hello from the bus"));
        View decor = activity.getWindow().getDecorView();
        await("the message", () -> UiTestSupport.findText(decor, "Hello from the bus") != null);
        // Resolving the view's id to its entry name shows that the message appeared as a
        // Snackbar's text.
        assertEquals("snackbar_text", activity.getResources().getResourceEntryName(
                UiTestSupport.findText(decor, "Hello from the bus").getId()));

        // Home's view is built anew (as on coming back from the channel screen): a request is
        // still handled once, so one back press returns Home.
        HomeFragment home = UiTestSupport.screen(activity, HomeFragment.class);
        // Detaching and attaching the same fragment rebuilds its view without creating a new
        // HomeFragment.
        home.getParentFragmentManager().beginTransaction().detach(home).commitNow();
        home.getParentFragmentManager().beginTransaction().attach(home).commitNow();
        bus.post(NavigateRequest.INSTANCE);
        await("payment", () -> nav.getCurrentDestination().getId() == R.id.paymentFragment);
        idle();
        // One pop must reach Home. If the request were handled twice, a second payment destination
        // would be on the back stack.
        nav.popBackStack();
        idle();
        assertEquals(R.id.homeFragment, nav.getCurrentDestination().getId());

        // The in-app review request goes to Play's review library (no Play store here: it logs the
        // request and that the store is missing).
        bus.post(ReviewRequest.INSTANCE);
        // The check passes once any PlayCore log line names the request together with this app's
        // package.
        await("the review request", () -> ShadowLog.getLogsForTag("PlayCore").stream()
                .anyMatch(log -> log.msg.contains("requestInAppReview (" + activity.getPackageName() + ")")));
    }

    private static AppComponent graph(MainActivity activity) {
        // generatedComponent is cast because it is not typed as AppComponent.
        return (AppComponent) ((BaseApplication) activity.getApplication()).generatedComponent();
    }
}
