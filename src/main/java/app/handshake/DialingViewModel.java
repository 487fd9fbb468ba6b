/*
 * Holds the state for the dialing screen and starts a peer connection on request. The constructor
 * seeds mutableState from UpdateManager.initial, exposes it through uiState, hands viewModelScope
 * and a DialingViewModelCollector to p, and builds datagramFlow from the network's stateFlow with
 * ResolveAddressCoroutine in the chain to fill peerAddress. dialPeer passes the peer's MAC address
 * and a ConnectActionListener to the P2pController.
 */
package app.handshake;

import B6.T_2;
import B6.a0_2;
import B6.f0_2;
import B6.t0_2;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.core.P2pController;
import app.core.UdpSender;
import app.core.WalkieNetwork;
import app.di.DependencyProvider;

import com.priretia.bluetoothlive.model.PeerInfo;
import com.priretia.bluetoothlive.model.UserInfo;
import com.priretia.bluetoothlive.ui.handshake.DialingActivity;

import java.net.InetAddress;

public final class DialingViewModel extends ViewModel {
    public final P2pController networkRepository;
    public final UdpSender packetCourier;
    public final t0_2 mutableState;
    public final a0_2 uiState;
    public final B6.h_2 datagramFlow;
    /**
     * Stays null until ResolveAddressCoroutine resolves the second element of a pair; once set,
     * later pairs do not replace it.
     */
    public InetAddress peerAddress;
    public UserInfo currentUser;
    /**
     * Once true, dialPeer does nothing; this class itself never sets it.
     */
    public boolean dialed;

    public DialingViewModel(
            DependencyProvider dependencyProvider,
            WalkieNetwork datagramRepository,
            P2pController networkRepository,
            UdpSender packetCourier
    ) {
        p6.h_2.e("datagramRepository", datagramRepository);
        p6.h_2.e("networkRepository", networkRepository);
        p6.h_2.e("packetCourier", packetCourier);
        this.networkRepository = networkRepository;
        this.packetCourier = packetCourier;
        t0_2 _uiState =
                f0_2.c(UpdateManager.initial);
        mutableState = _uiState;
        // uiState is built around the same object held in mutableState, not a separate copy.
        uiState = new a0_2(_uiState);
        y6.x_2.p(
                ViewModelKt.getViewModelScope(this),
                null,
                0,
                new DialingViewModelCollector(dependencyProvider, this, null),
                3);
        final ResolveAddressCoroutine flow = new ResolveAddressCoroutine(this, null);
        B6.s _innerFlow =
                new B6.s(
                        datagramRepository.stateFlow,
                        flow,
                        3);
        T_2 _outputFlow =
                new T_2(
                        new T_2(_innerFlow, 19),
                        20);
        datagramFlow = f0_2.n(_outputFlow, y6.F_2.b);
    }

    public final void dialPeer(DialingActivity activity, PeerInfo peer) {
        p6.h_2.e("activity", activity);
        p6.h_2.e("peer", peer);
        // Skips the connect when already dialed or when the activity is finishing or destroyed, so
        // a closing screen does not start a connection.
        if (!dialed && !activity.isFinishing() && !activity.isDestroyed()) {
            String macAddress = peer.getMacAddress();
            // The listener holds the peer, this view model and the activity together.
            ConnectActionListener listener =
                    new ConnectActionListener(
                            peer, this, activity);
            networkRepository.connectToPeer(macAddress, listener);
        }
    }
}
