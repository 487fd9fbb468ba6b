package app.ui;

import static app.ui.UiTestSupport.await;
import static app.ui.UiTestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.net.wifi.p2p.WifiP2pDevice;
import android.net.wifi.p2p.WifiP2pGroup;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.priretia.bluetoothlive.R;
import com.priretia.bluetoothlive.model.Joiner;
import com.priretia.bluetoothlive.model.WalkieStatusPacket;
import com.priretia.bluetoothlive.service.WalkieTalkieGuestService;
import com.priretia.bluetoothlive.service.WalkieTalkieHostService;
import com.priretia.bluetoothlive.ui.MainActivity;
import com.priretia.bluetoothlive.ui.walkietalkie.ChannelJoinersFragment;
import com.priretia.bluetoothlive.ui.walkietalkie.HostChannelFragment;
import com.priretia.bluetoothlive.ui.walkietalkie.JoinChannelFragment;
import com.priretia.bluetoothlive.ui.walkietalkie.WalkieTalkieFragment;

import java.util.Arrays;
import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import testing.Peer;
import testing.ServiceHost;
import testing.ShadowP2pManager;

/**
 * Issue 10: in a channel formed from the launcher, the talk screen's members button opens the
 * members dialog: it lists the joiners, shows the channel's Wi-Fi secret as a QR code, and its
 * button ends the channel (host) or leaves it (guest). The other device is a {@link Peer};
 * {@link ServiceHost} runs the app's services as the system does.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ServiceHost.class, ServiceHost.OfService.class})
public class ChannelJoinersTest {
    private final Peer peer = new Peer();
    private MainActivity activity;

    @After
    public void tearDown() {
        ServiceHost.stopAll();
        peer.close();
        System.clearProperty("walkie.groupOwnerIp");
    }

    private static WifiP2pGroup group(String name) {
        WifiP2pGroup group = new WifiP2pGroup();
        group.setNetworkName(name);
        group.setPassphrase("secret12");
        WifiP2pDevice owner = new WifiP2pDevice();
        owner.deviceAddress = "02:00:00:00:00:01";
        group.setOwner(owner);
        return group;
    }

    private void startApp() {
        activity = UiTestSupport.startApp();
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.NEARBY_WIFI_DEVICES,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.POST_NOTIFICATIONS);
    }

    private Button membersButton(int count) {
        Button members = UiTestSupport.screen(activity, WalkieTalkieFragment.class).requireView().findViewById(R.id.button_members);
        String label = count + " " + activity.getString(R.string.members);
        await(label, () -> label.equals(members.getText().toString()));
        return members;
    }

    private View openMembers(Button members) {
        UiTestSupport.click(members);
        idle();
        return UiTestSupport.screen(activity, ChannelJoinersFragment.class).requireView();
    }

    private static String names(View dialog) {
        return ((TextView) dialog.findViewById(R.id.text_joiners)).getText().toString();
    }

    /** The text of the dialog's QR code, read back with zxing. */
    private static String qrText(View dialog) throws Exception {
        Bitmap qr = ((BitmapDrawable) ((ImageView) dialog.findViewById(R.id.image_qr_code)).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();
    }

    /** The next status packet the peer receives that is of the given type (the app runs meanwhile). */
    private <T extends WalkieStatusPacket> T awaitPacket(Class<T> type) {
        return UiTestSupport.awaitValue(type.getSimpleName(), () -> {
            Peer.Datagram datagram;
            while ((datagram = peer.getReceived().poll()) != null) {
                WalkieStatusPacket packet = datagram.getPort() == 52025 ? WalkieStatusPacket.digest(datagram.getText()) : null;
                if (type.isInstance(packet)) {
                    return type.cast(packet);
                }
            }
            return null;
        });
    }

    @Test
    public void hostSeesMembersAndQrAndEndsTheChannel() throws Exception {
        startApp();
        ShadowP2pManager.setGroup(group("DIRECT-ab-Ch"), Peer.HOST_IP);
        NavController nav = UiTestSupport.nav(activity);
        activity.findViewById(R.id.button_create_channel).performClick();
        idle();
        View host = UiTestSupport.screen(activity, HostChannelFragment.class).requireView();
        ((EditText) host.findViewById(R.id.edit_channel_name)).setText("Ch");
        host.findViewById(R.id.button_host).performClick();
        idle();
        Button members = membersButton(1);
        // The guest repeats its Join (the host's receiver may still be binding its port).
        Joiner guest = new Joiner("guest-id", "Guest", Peer.IP);
        String two = "2 " + activity.getString(R.string.members);
        await("the guest", () -> {
            peer.send(new WalkieStatusPacket.Join(guest), Peer.HOST_IP);
            return two.equals(members.getText().toString());
        });

        View dialog = openMembers(members);
        assertEquals(activity.getString(R.string.members) + ": " + UiTestSupport.DEVICE_NAME + ", Guest", names(dialog));
        assertEquals("WIFI:T:WPA;S:DIRECT-ab-Ch;P:secret12;;", qrText(dialog));
        // The device-name button names this device and opens the system's device settings.
        Button deviceName = dialog.findViewById(R.id.button_change_device_name);
        await("the device name", () -> activity.getString(R.string.change_device_name, UiTestSupport.DEVICE_NAME)
                .equals(deviceName.getText().toString()));
        deviceName.performClick();
        idle();
        UiTestSupport.awaitStartedActivity(activity, "android.settings.DEVICE_INFO_SETTINGS");
        assertEquals(R.id.walkieTalkieFragment, nav.getCurrentDestination().getId());

        // The host's button ends the channel: the guest is dismissed, the service stops, Home shows.
        Button end = openMembers(members).findViewById(R.id.button_quit_channel);
        assertEquals(activity.getString(R.string.close_channel), end.getText().toString());
        end.performClick();
        awaitPacket(WalkieStatusPacket.Dismiss.class);
        await("home", () -> nav.getCurrentDestination().getId() == R.id.homeFragment);
        await("the service to stop", () -> ServiceHost.running(WalkieTalkieHostService.class) == null);
    }

    @Test
    public void guestSeesMembersAndQrAndLeavesTheChannel() throws Exception {
        System.setProperty("walkie.groupOwnerIp", Peer.IP);
        startApp();
        // The host's group as discovery finds it (location on with a fix: the guest's connect waits for one).
        LocationManager locations = activity.getSystemService(LocationManager.class);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(35.0);
        fix.setLongitude(139.0);
        fix.setTime(System.currentTimeMillis());
        shadowOf(locations).simulateLocation(fix);
        ShadowP2pManager.setGroup(group("DIRECT-xy-Alpha"), Peer.IP);
        WifiP2pDevice owner = new WifiP2pDevice();
        owner.deviceName = "Host phone";
        owner.deviceAddress = "02:00:00:00:00:02";
        owner.groupCapability = 1;
        ShadowP2pManager.setPeers(Collections.singletonList(owner));
        NavController nav = UiTestSupport.nav(activity);
        activity.findViewById(R.id.button_join_channel).performClick();
        idle();
        RecyclerView list = UiTestSupport.screen(activity, JoinChannelFragment.class).requireView().findViewById(R.id.list_channels);
        await("the host in the list", () -> {
            list.measure(0, 0);
            list.layout(0, 0, 1000, 1000);
            return list.getChildCount() == 1;
        });
        list.getChildAt(0).performClick();
        idle();

        // The host answers the guest's Join with the channel.
        WalkieStatusPacket.Join join = awaitPacket(WalkieStatusPacket.Join.class);
        Joiner host = new Joiner("host-id", "Host phone", Peer.IP);
        peer.send(new WalkieStatusPacket.ChannelInfo("Alpha", "DIRECT-xy-Alpha", "secret12", Arrays.asList(host, join.getWho())), Peer.HOST_IP);
        View dialog = openMembers(membersButton(2));
        assertEquals(activity.getString(R.string.members) + ": Host phone, " + UiTestSupport.DEVICE_NAME, names(dialog));
        assertEquals("WIFI:T:WPA;S:DIRECT-xy-Alpha;P:secret12;;", qrText(dialog));

        // The guest's button leaves: the host hears Leave, the service stops, Home shows.
        Button leave = dialog.findViewById(R.id.button_quit_channel);
        assertEquals(activity.getString(R.string.leave_channel), leave.getText().toString());
        leave.performClick();
        WalkieStatusPacket.Leave left = awaitPacket(WalkieStatusPacket.Leave.class);
        assertEquals(join.getWho().getId(), left.getWho().getId());
        await("home", () -> nav.getCurrentDestination().getId() == R.id.homeFragment);
        await("the service to stop", () -> ServiceHost.running(WalkieTalkieGuestService.class) == null);
    }
}
