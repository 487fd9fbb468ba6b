package maps;

import android.net.wifi.p2p.nsd.WifiP2pDnsSdServiceInfo;

import com.google.android.gms.maps.model.LatLng;

import java.util.HashMap;
import java.util.Map;

/**
 * The DNS-SD service this device advertises over Wi-Fi Direct (app.core.ServiceRegistrationListener
 * calls it under this name): instance "v12p2pvideocallpeers" of type "_presence._udp", whose TXT
 * record carries name, icon, guid, lat and lng, the keys PeerTxtRecordListener reads back.
 */
public final class MapsViewModel {
    private MapsViewModel() {
    }

    public static WifiP2pDnsSdServiceInfo buildServiceInfo(String name, String icon, String guid, LatLng latLng) {
        Map<String, String> record = new HashMap<>();
        record.put("name", name);
        record.put("icon", icon);
        record.put("guid", guid);
        record.put("lat", String.valueOf(latLng.latitude));
        record.put("lng", String.valueOf(latLng.longitude));
        return WifiP2pDnsSdServiceInfo.newInstance("v12p2pvideocallpeers", "_presence._udp", record);
    }
}
