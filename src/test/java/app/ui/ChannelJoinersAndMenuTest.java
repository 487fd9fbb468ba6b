package app.ui;

import static app.ui.UiTestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.navigation.NavController;

import app.ui.support.ChannelJoinersDialogArgs;

import com.priretia.bluetoothlive.R;
import com.priretia.bluetoothlive.model.Joiner;
import com.priretia.bluetoothlive.ui.IntroActivity;
import com.priretia.bluetoothlive.ui.MainActivity;
import com.priretia.bluetoothlive.ui.walkietalkie.ChannelJoinersFragment;
import com.priretia.bluetoothlive.ui.walkietalkie.MenuFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Issues 10 and 11: the channel members dialog, and the menu's introduction. */
@RunWith(RobolectricTestRunner.class)
public class ChannelJoinersAndMenuTest {
    @Test
    public void membersDialogShowsNamesAndQrAndLeaves() {
        MainActivity activity = UiTestSupport.startApp();
        NavController nav = UiTestSupport.nav(activity);
        Joiner[] joiners = {new Joiner("1", "Ann", "192.0.2.1"), new Joiner("2", "Bob", "192.0.2.2")};
        nav.navigate(new ChannelJoinersDialogArgs(true, "WIFI:T:WPA;S:DIRECT-ab;P:secret;;", joiners));
        idle();
        View dialog = UiTestSupport.screen(activity, ChannelJoinersFragment.class).requireView();
        assertEquals(activity.getString(R.string.members) + ": Ann, Bob",
                ((TextView) dialog.findViewById(R.id.text_joiners)).getText().toString());
        assertNotNull(((ImageView) dialog.findViewById(R.id.image_qr_code)).getDrawable());
        Button close = dialog.findViewById(R.id.button_quit_channel);
        assertEquals(activity.getString(R.string.close_channel), close.getText().toString());

        close.performClick();
        idle();
        assertEquals(R.id.homeFragment, nav.getCurrentDestination().getId());
    }

    @Test
    public void menuOpensIntroduction() {
        MainActivity activity = UiTestSupport.startApp();
        UiTestSupport.nav(activity).navigate(R.id.show_menu_dialog);
        idle();
        UiTestSupport.screen(activity, MenuFragment.class).requireView().findViewById(R.id.button_introduction).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(IntroActivity.class.getName(), started.getComponent().getClassName());
    }
}
