/*
 * A Wi-Fi P2P ActionListener for a P2pController's chain of DNS-SD service requests. Action 0
 * answers addServiceRequest: success starts service discovery and failure is only logged. Action 1
 * answers clearServiceRequests: either outcome adds a new DNS-SD request with an action-0
 * listener. The chain therefore runs clear, then add, then discover, even when clearing failed.
 */
package app.core;

import android.net.wifi.p2p.WifiP2pManager;
import android.net.wifi.p2p.nsd.WifiP2pDnsSdServiceRequest;
import android.util.Log;

public final class ServiceRequestListener implements WifiP2pManager.ActionListener {
    public final int action;
    public final P2pController owner;

    public ServiceRequestListener(P2pController p2pController, int i) {
        this.action = i;
        this.owner = p2pController;
    }

    @Override
    public final void onFailure(int i) {
        switch (this.action) {
            case 0:
                Log.e(com.bumptech.glide.c_2.n(this), "addServiceRequest onFailure " + i);
                return;
            default:
                Log.e(com.bumptech.glide.c_2.n(this), "clearServiceRequests onFailure " + i);
                P2pController p2pController = this.owner;
                WifiP2pManager wifiP2pManager = p2pController.manager;
                // Without a manager nothing is re-added, and the chain stops here.
                if (wifiP2pManager == null) {
                    return;
                }
                // This uses the same instance name and "_presence._udp" service type as the
                // success branch below, so discovery looks for the same service whichever way
                // clearing ended.
                WifiP2pDnsSdServiceRequest newInstance = WifiP2pDnsSdServiceRequest.newInstance("v12p2pvideocallpeers", "_presence._udp");
                p6.h_2.d("newInstance(...)", newInstance);
                wifiP2pManager.addServiceRequest(p2pController.channel, newInstance, new ServiceRequestListener(p2pController, 0));
                return;
        }
    }

    @Override
    public final void onSuccess() {
        switch (this.action) {
            case 0: {
                // Request added: start discovering services
                P2pController p2pController = this.owner;
                WifiP2pManager wifiP2pManager = p2pController.manager;
                // The action-0 PeerConnectListener only logs the outcome of discoverServices under
                // the "discoverServices" label.
                wifiP2pManager.discoverServices(p2pController.channel, new PeerConnectListener("discoverServices", 0));
                return;
            }
            default: {
                Log.d(com.bumptech.glide.c_2.n(this), "clearServiceRequests onSuccess");
                P2pController p2pController = this.owner;
                WifiP2pManager wifiP2pManager = p2pController.manager;
                if (wifiP2pManager == null) {
                    return;
                }
                WifiP2pDnsSdServiceRequest newInstance = WifiP2pDnsSdServiceRequest.newInstance("v12p2pvideocallpeers", "_presence._udp");
                p6.h_2.d("newInstance(...)", newInstance);
                wifiP2pManager.addServiceRequest(p2pController.channel, newInstance, new ServiceRequestListener(p2pController, 0));
                return;
            }
        }
    }
}
