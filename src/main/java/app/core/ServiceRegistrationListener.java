/*
 * Handles the outcome of clearing local services, as the log lines name it. It re-adds this
 * device's Wi-Fi Direct service whichever way that ends. onSuccess and onFailure both build the
 * service info from the stored instance name, type, details and location, then call
 * addLocalService on the owner's channel. Only the log level and text differ.
 */
package app.core;

import android.net.wifi.p2p.WifiP2pManager;
import android.net.wifi.p2p.nsd.WifiP2pDnsSdServiceInfo;
import android.util.Log;

import com.google.android.gms.maps.model.LatLng;

import maps.MapsViewModel;

public final class ServiceRegistrationListener implements WifiP2pManager.ActionListener {
    public final P2pController owner;
    public final String instanceName;
    public final String serviceType;
    public final String details;
    public final LatLng location;

    public ServiceRegistrationListener(P2pController owner, String instance, String type, String details, LatLng location) {
        this.owner = owner;
        this.instanceName = instance;
        this.serviceType = type;
        this.details = details;
        this.location = location;
    }

    @Override
    public final void onFailure(int reason) {
        Log.e(com.bumptech.glide.c_2.n(this), "clearLocalServices onFailure " + reason);
        P2pController owner = this.owner;
        // owner.manager is used without a null check here, so it must be non-null when this
        // listener runs.
        WifiP2pManager manager = owner.manager;
        // The service info is built fresh in each callback from the values captured at
        // construction.
        WifiP2pDnsSdServiceInfo info = MapsViewModel.buildServiceInfo(this.instanceName, this.serviceType, this.details, this.location);
        // This object receives the result of addLocalService itself; its outcome is not tied back
        // to this listener.
        ActionRequest request = new ActionRequest("addLocalService", 0);
        manager.addLocalService(owner.channel, info, request);
    }

    @Override
    public final void onSuccess() {
        Log.d(com.bumptech.glide.c_2.n(this), "clearLocalServices onSuccess");
        P2pController owner = this.owner;
        WifiP2pManager manager = owner.manager;
        WifiP2pDnsSdServiceInfo info = MapsViewModel.buildServiceInfo(this.instanceName, this.serviceType, this.details, this.location);
        ActionRequest request = new ActionRequest("addLocalService", 0);
        manager.addLocalService(owner.channel, info, request);
    }
}
