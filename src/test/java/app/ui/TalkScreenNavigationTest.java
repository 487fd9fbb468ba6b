package app.ui;

import static app.ui.UiTestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.wifi.p2p.WifiP2pDevice;
import android.view.View;
import android.widget.EditText;

import androidx.navigation.NavController;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.support.DeviceListAdapter;
import app.ui.support.WalkieTalkieFragmentArgs;

import com.priretia.bluetoothlive.R;
import com.priretia.bluetoothlive.ui.MainActivity;
import com.priretia.bluetoothlive.ui.walkietalkie.HostChannelFragment;
import com.priretia.bluetoothlive.ui.walkietalkie.JoinChannelFragment;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Issues 7 and 8: the host dialog opens the talk screen as host, a picked device opens it as guest. */
@RunWith(RobolectricTestRunner.class)
public class TalkScreenNavigationTest {
    @Test
    public void hostDialogStartsHost() {
        MainActivity activity = UiTestSupport.startApp();
        NavController nav = UiTestSupport.nav(activity);
        activity.findViewById(R.id.button_create_channel).performClick();
        idle();
        View dialog = UiTestSupport.screen(activity, HostChannelFragment.class).requireView();
        ((EditText) dialog.findViewById(R.id.edit_channel_name)).setText("Room 1");
        dialog.findViewById(R.id.button_host).performClick();
        idle();

        assertEquals(R.id.walkieTalkieFragment, nav.getCurrentDestination().getId());
        WalkieTalkieFragmentArgs args = WalkieTalkieFragmentArgs.fromBundle(nav.getCurrentBackStackEntry().getArguments());
        assertTrue(args.isHost);
        assertEquals("Room 1", args.channelName);
    }

    @Test
    public void pickedDeviceStartsGuest() {
        MainActivity activity = UiTestSupport.startApp();
        shadowOf(activity.getApplication()).grantPermissions("android.permission.NEARBY_WIFI_DEVICES");
        NavController nav = UiTestSupport.nav(activity);
        activity.findViewById(R.id.button_join_channel).performClick();
        idle();
        RecyclerView list = UiTestSupport.screen(activity, JoinChannelFragment.class).requireView().findViewById(R.id.list_channels);
        WifiP2pDevice device = new WifiP2pDevice();
        device.deviceName = "Host phone";
        device.deviceAddress = "02:00:00:00:00:01";
        ((DeviceListAdapter) list.getAdapter()).submitList(Collections.singletonList(device));
        idle();
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        list.getChildAt(0).performClick();
        idle();

        assertEquals(R.id.walkieTalkieFragment, nav.getCurrentDestination().getId());
        WalkieTalkieFragmentArgs args = WalkieTalkieFragmentArgs.fromBundle(nav.getCurrentBackStackEntry().getArguments());
        assertFalse(args.isHost);
        assertEquals("02:00:00:00:00:01", args.groupOwnerMacAddress);
    }
}
