package app.core;

import android.net.wifi.p2p.WifiP2pManager;
import android.util.Log;

import com.priretia.bluetoothlive.service.WalkieTalkieGuestService;

import app.audio.GuestConnectionInfoCoroutine;
import app.audio.GuestNoticeCoroutine;

/**
 * Action 0 only logs, using target as the operation name. Other values treat target as the guest
 * service for a peer connection.
 */
public final class PeerConnectListener implements WifiP2pManager.ActionListener {
    public final int action;
    public final Object target;

    public PeerConnectListener(Object obj, int i) {
        this.action = i;
        this.target = obj;
    }

    @Override
    public final void onFailure(int i) {
        switch (this.action) {
            case 0:
                String str = (String) this.target;
                android. util. Log.e(com.bumptech.glide.c_2.n(this), str + " onFailure " + i);
                return;
            default:
                // ConnectFailed is published before stopSelf, so observers see the state before
                // the service stops.
                Log.e(com.bumptech.glide.c_2.n(this), "connectToPeer failed: " + i);
                WalkieTalkieGuestService walkieTalkieGuestService = (WalkieTalkieGuestService) this.target;
                walkieTalkieGuestService.connectionState.l(status.ConnectFailed.INSTANCE);
                walkieTalkieGuestService.stopSelf();
                return;
        }
    }

    @Override
    public final void onSuccess() {
        Object obj = this.target;
        switch (this.action) {
            case 0:
                android. util. Log.i(com.bumptech.glide.c_2.n(this), (String) obj + " onSuccess");
                return;
            default:
                WalkieTalkieGuestService walkieTalkieGuestService =
                        (WalkieTalkieGuestService) obj;
                // On success, a notice coroutine is launched and the controller's connectionFlow
                // is collected, both in the scope taken from the service.
                y6.x_2.p(
                        androidx.lifecycle.a0_2.i(
                                walkieTalkieGuestService),
                        null, 0,
                        new GuestNoticeCoroutine(
                                walkieTalkieGuestService, null), 3);
                int flag = WalkieTalkieGuestService.DEFAULT_FLAG;
                P2pController controller =
                        walkieTalkieGuestService.getP2pController();
                GuestConnectionInfoCoroutine collector =
                        new GuestConnectionInfoCoroutine(walkieTalkieGuestService, null);
                B6.f0_2.p(new B6.s(controller.connectionFlow, collector, 3),
                        androidx.lifecycle.a0_2.i(walkieTalkieGuestService));
                return;
        }
    }
}
