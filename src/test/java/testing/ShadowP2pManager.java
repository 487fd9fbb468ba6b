package testing;

import android.content.Intent;
import android.net.wifi.p2p.WifiP2pConfig;
import android.net.wifi.p2p.WifiP2pDevice;
import android.net.wifi.p2p.WifiP2pDeviceList;
import android.net.wifi.p2p.WifiP2pGroup;
import android.net.wifi.p2p.WifiP2pInfo;
import android.net.wifi.p2p.WifiP2pManager;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadows.ShadowWifiP2pManager;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Robolectric's WifiP2pManager shadow plus the peer discovery it lacks: discoverPeers succeeds and
 * requestPeers answers with the devices a test has set with {@link #setPeers}; like the system, a
 * discovery and a change of the devices are followed by the WIFI_P2P_PEERS_CHANGED_ACTION
 * broadcast. Registered for all
 * tests in robolectric.properties. Once a test has named the group with {@link #setGroup}, the
 * group also comes up as the system brings it up: a createGroup or connect that succeeds is
 * followed by the (sticky) connection-changed broadcast of the formed group, and removeGroup by
 * that of no group.
 */
@Implements(WifiP2pManager.class)
public class ShadowP2pManager extends ShadowWifiP2pManager {
    private static final List<WifiP2pDevice> peers = new ArrayList<>();
    private static WifiP2pGroup group;
    private static String ownerAddress;
    private static boolean failNext;
    private static boolean formed;

    /**
     * The Wi-Fi Direct group that createGroup forms (this device owns it) or connect joins, and
     * its owner's address.
     */
    public static void setGroup(WifiP2pGroup group, String ownerAddress) {
        ShadowP2pManager.group = group;
        ShadowP2pManager.ownerAddress = ownerAddress;
    }

    @Resetter
    public static void reset() {
        ShadowWifiP2pManager.reset();
        peers.clear();
        group = null;
        ownerAddress = null;
        failNext = false;
        formed = false;
    }

    @Override
    public void setNextActionFailure(int reason) {
        super.setNextActionFailure(reason);
        failNext = true;
    }

    @Implementation
    protected void createGroup(WifiP2pManager.Channel channel, WifiP2pManager.ActionListener listener) {
        boolean succeeds = !failNext;
        failNext = false;
        super.createGroup(channel, listener);
        if (succeeds && group != null) {
            setGroupInfo(channel, group);
            announce(true, true);
        }
    }

    @Implementation
    protected void connect(WifiP2pManager.Channel channel, WifiP2pConfig config, WifiP2pManager.ActionListener listener) {
        boolean succeeds = !failNext;
        failNext = false;
        super.connect(channel, config, listener);
        if (succeeds && group != null) {
            announce(true, false);
        }
    }

    @Implementation
    protected void removeGroup(WifiP2pManager.Channel channel, WifiP2pManager.ActionListener listener) {
        if (listener != null) {
            failNext = false;
        }
        super.removeGroup(channel, listener);
        if (formed) {
            announce(false, false);
        }
    }

    /** The system's sticky WIFI_P2P_CONNECTION_CHANGED_ACTION, after the listener's answer. */
    private static void announce(boolean groupFormed, boolean isGroupOwner) {
        formed = groupFormed;
        WifiP2pInfo info = new WifiP2pInfo();
        info.groupFormed = groupFormed;
        info.isGroupOwner = isGroupOwner;
        try {
            info.groupOwnerAddress = groupFormed ? InetAddress.getByName(ownerAddress) : null;
        } catch (UnknownHostException e) {
            throw new IllegalStateException(e);
        }
        Intent intent = new Intent(WifiP2pManager.WIFI_P2P_CONNECTION_CHANGED_ACTION).putExtra(WifiP2pManager.EXTRA_WIFI_P2P_INFO, info);
        new Handler(Looper.getMainLooper()).post(() -> RuntimeEnvironment.getApplication().sendStickyBroadcast(intent));
    }

    /** The devices that peer discovery finds from now on. */
    public static void setPeers(Collection<WifiP2pDevice> devices) {
        peers.clear();
        peers.addAll(devices);
        announcePeers();
    }

    @Implementation
    protected void discoverPeers(WifiP2pManager.Channel channel, WifiP2pManager.ActionListener listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(listener::onSuccess);
        }
        announcePeers();
    }

    private static void announcePeers() {
        Intent intent = new Intent(WifiP2pManager.WIFI_P2P_PEERS_CHANGED_ACTION)
                .putExtra(WifiP2pManager.EXTRA_P2P_DEVICE_LIST, new WifiP2pDeviceList(new ArrayList<>(peers)));
        new Handler(Looper.getMainLooper()).post(() -> RuntimeEnvironment.getApplication().sendBroadcast(intent));
    }

    @Implementation
    protected void stopPeerDiscovery(WifiP2pManager.Channel channel, WifiP2pManager.ActionListener listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(listener::onSuccess);
        }
    }

    @Implementation
    protected void requestPeers(WifiP2pManager.Channel channel, WifiP2pManager.PeerListListener listener) {
        WifiP2pDeviceList list = new WifiP2pDeviceList(new ArrayList<>(peers));
        new Handler(Looper.getMainLooper()).post(() -> listener.onPeersAvailable(list));
    }

    @Implementation
    protected void setDnsSdResponseListeners(WifiP2pManager.Channel channel, WifiP2pManager.DnsSdServiceResponseListener servListener, WifiP2pManager.DnsSdTxtRecordListener txtListener) {
    }
}
