/*
 * A single Wi-Fi P2P ActionListener class whose action code picks one of two behaviours. With 0
 * the target is a label string, and both outcomes are only logged under that label. Any other code
 * treats the target as a WalkieTalkieGuestService and handles a peer connection attempt: on
 * failure the service publishes FailureState and stops itself. On success it starts coroutines in
 * the service's lifecycle scope, so they are cancelled when that lifecycle is destroyed.
 */
package app.core;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.FlowKt;
import androidx.lifecycle.LifecycleOwnerKt;

import android.net.wifi.p2p.WifiP2pManager;
import android.util.Log;

import com.priretia.bluetoothlive.service.WalkieTalkieGuestService;

import app.audio.GuestConnectionInfoCoroutine;
import app.audio.GuestNoticeCoroutine;
import app.ui.support.FailureState;

public final class PeerConnectListener implements WifiP2pManager.ActionListener {
    /**
     * 0 selects log-only handling; any other value selects the guest service handling.
     */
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
                android.util.Log.e(com.bumptech.glide.LogTags.tagOf(this), str + " onFailure " + i);
                return;
            default:
                Log.e(com.bumptech.glide.LogTags.tagOf(this), "connectToPeer failed: " + i);
                WalkieTalkieGuestService walkieTalkieGuestService = (WalkieTalkieGuestService) this.target;
                // tryEmit is the non-suspending way to emit, which this callback needs because it
                // runs outside any coroutine; the failure state is published before stopSelf is
                // requested.
                walkieTalkieGuestService.getConnectionState().tryEmit(FailureState.INSTANCE);
                walkieTalkieGuestService.stopSelf();
                return;
        }
    }

    @Override
    public final void onSuccess() {
        Object obj = this.target;
        switch (this.action) {
            case 0:
                android.util.Log.i(com.bumptech.glide.LogTags.tagOf(this), obj + " onSuccess");
                return;
            default:
                WalkieTalkieGuestService walkieTalkieGuestService =
                        (WalkieTalkieGuestService) obj;
                BuildersKt.launch(
                        LifecycleOwnerKt.getLifecycleScope(
                                walkieTalkieGuestService),
                        EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        new GuestNoticeCoroutine(
                                walkieTalkieGuestService, null));
                int flag = WalkieTalkieGuestService.DEFAULT_FLAG;
                P2pController controller =
                        walkieTalkieGuestService.getP2pController();
                GuestConnectionInfoCoroutine collector =
                        new GuestConnectionInfoCoroutine(walkieTalkieGuestService, null);
                // Each value of the controller's connectionInfoFlow is handed to
                // GuestConnectionInfoCoroutine; launchIn starts this collection and returns at
                // once.
                FlowKt.launchIn(FlowKt.onEach(controller.connectionInfoFlow, collector),
                        LifecycleOwnerKt.getLifecycleScope(walkieTalkieGuestService));
                return;
        }
    }
}
