/*
 * View model for an active call. It sends call packets over UDP to one peer address and exposes
 * that peer's state as a flow. The constructor starts an IncomingViewModelCollector with the
 * dependencies and this model. peerStateFlow is derived from the datagram repository's state flow
 * through two T_2 stages. Callers must set peerAddress before calling sendPacket.
 */
package app.handshake;

import B6.T_2;
import B6.f0_2;

import androidx.lifecycle.a0_2;
import androidx.lifecycle.g0_2;

import com.priretia.bluetoothlive.model.IncomingCallPacket;
import com.priretia.bluetoothlive.model.UserInfo;
import com.google.android.gms.internal.ads.Oe;

import app.core.P2pController;
import app.core.UdpSender;
import app.core.WalkieNetwork;

import data.DependencyProvider;

import java.net.InetAddress;

import y6.F_2;

public final class CallViewModel extends g0_2 {
    public final P2pController networkRepository;
    public UserInfo userInfo;
    public final UdpSender packetCourier;
    public final B6.h_2 peerStateFlow;
    /**
     * Target of sendPacket. It must be assigned before the first send.
     */
    public InetAddress peerAddress;

    public CallViewModel(DependencyProvider dependencies, WalkieNetwork datagramRepository, P2pController networkRepository, UdpSender packetCourier) {
        super();
        p6.h_2.e("datagramRepository", datagramRepository);
        p6.h_2.e("networkRepository", networkRepository);
        p6.h_2.e("packetCourier", packetCourier);
        this.networkRepository = networkRepository;
        this.packetCourier = packetCourier;
        y6.x_2.p(a0_2.k(this), null, 0, new IncomingViewModelCollector(dependencies, this, null), 3);
        T_2 stateMapper = new T_2(datagramRepository.stateFlow, 21);
        // The flow is built once here from datagramRepository.stateFlow, wrapped twice in T_2 and
        // passed with F_2.b to f0_2.n.
        this.peerStateFlow = f0_2.n(new T_2(stateMapper, 22), F_2.b);
    }

    /**
     * Send failures do not reach the caller. Any Exception is turned into a Crashlytics report
     * instead. Only a missing Crashlytics component causes a throw from the catch.
     */
    public final void sendPacket(IncomingCallPacket packet) {
        try {
            UdpSender courier = this.packetCourier;
            InetAddress address = this.peerAddress;
            // The throw for a missing address happens inside the try, so any Exception it raises
            // is reported just like a failed send.
            if (address == null) {
                p6.h_2.g("peerInetAddress");
                throw null;
            }
            courier.sendCallPacketTo(address, packet);
        } catch (Exception exception) {
            v4.c_2 crashlytics = (v4.c_2) o4.f_2.c().b(v4.c_2.class);
            if (crashlytics == null) {
                throw new NullPointerException("FirebaseCrashlytics component is not present.");
            }
            z4.m_2 core = crashlytics.a.g;
            Thread t = Thread.currentThread();
            core.getClass();
            long currentTimeMillis = System.currentTimeMillis();
            // The report records the exception, the current thread and the time of the failure. It
            // is handed with core.e to x0.a_2.n.
            Oe report = new Oe(core, currentTimeMillis, exception, t);
            x0.a_2.n(core.e, report);
        }
    }
}
