/*
 * ViewModel that holds a call's shared state: the participants map keyed by guid, the local user
 * (me), the local IP and the Wi-Fi P2P group info. The methods that send packets or look up the
 * local user read this state. broadcast sends an InCallPacket through the UdpSender to each
 * participant whose IP differs from myIp. toggleVideo and the click listeners use broadcast to
 * tell peers about local changes. startSession records myIp, launches StartSessionLambda, and ties
 * collection of the packet and audio flows to the caller's lifecycle. The constructor builds
 * stateFlow from WalkieNetwork's state flow and a CallPacketHandler2.
 */
package app.call;

import B6.T_2;
import B6.f0_2;

import android.net.wifi.p2p.WifiP2pInfo;

import androidx.lifecycle.H_2;
import androidx.lifecycle.a0_2;
import androidx.lifecycle.g0_2;

import app.core.P2pController;
import app.core.SubscriptionManager;
import app.core.UdpSender;
import app.core.WalkieNetwork;
import com.priretia.bluetoothlive.data.AudioRepository;
import com.priretia.bluetoothlive.model.InCallPacket;
import com.priretia.bluetoothlive.model.Participant;
import com.priretia.bluetoothlive.model.UserInfo;
import com.google.android.gms.internal.ads.Oe;

import java.net.InetAddress;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

import Z2.DependencyProvider;
import o4.FirebaseApp;
import p6.Intrinsics;
import v4.FirebaseCrashlytics;
import y6.F_2;

public final class CallViewModel extends g0_2 {
    public final DependencyProvider sessionRepository;
    public final P2pController networkRepository;
    public final AudioRepository audioRepository;
    public final SubscriptionManager paymentRepository;
    public final WalkieNetwork datagramRepository;
    public final UdpSender packetCourier;
    /**
     * Keyed by guid. The local user's own entry is read here by toggleVideo and the mute button,
     * and broadcast skips it by IP.
     */
    public final HashMap participants;
    public String myIp;
    public final H_2 lifecycleState;
    public UserInfo me;
    /**
     * Read by the end-call button to choose between GroupOwnerEndCall and EndCall.
     */
    public WifiP2pInfo p2pInfo;
    public final B6.h_2 stateFlow;

    public CallViewModel(DependencyProvider dependencyProvider, P2pController p2pController, AudioRepository audioRepository, SubscriptionManager subscriptionManager, WalkieNetwork walkieNetwork, UdpSender udpSender) {
        Intrinsics.e("networkRepository", p2pController);
        Intrinsics.e("paymentRepository", subscriptionManager);
        Intrinsics.e("datagramRepository", walkieNetwork);
        Intrinsics.e("packetCourier", udpSender);
        this.sessionRepository = dependencyProvider;
        this.networkRepository = p2pController;
        this.audioRepository = audioRepository;
        this.paymentRepository = subscriptionManager;
        this.datagramRepository = walkieNetwork;
        this.packetCourier = udpSender;
        this.participants = new HashMap();
        this.lifecycleState = new H_2(0);
        T_2 stateSource = new T_2(walkieNetwork.stateFlow, 17);
        CallPacketHandler2 packetHandler = new CallPacketHandler2(this, null);
        B6.s flowCombine = new B6.s(stateSource, packetHandler, 3);
        this.stateFlow = f0_2.n(new T_2(flowCombine, 18), F_2.b);
    }

    public final void broadcast(InCallPacket inCallPacket) {
        try {
            Collection values = this.participants.values();
            Intrinsics.d("<get-values>(...)", values);
            Iterator it = values.iterator();
            while (it.hasNext()) {
                Participant participant = (Participant) it.next();
                String str = this.myIp;
                // Checked for each participant, so an empty map never reads myIp. If myIp is unset
                // while participants exist, an exception is thrown, caught below and reported, and
                // nothing is sent.
                if (str == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("myIp");
                    throw null;
                }
                // Compares by IP, not guid, so any participant that shares the local IP is skipped
                // as well.
                if (!str.equals(participant.getIp())) {
                    this.packetCourier.sendCallPacket(participant.getIp(), inCallPacket);
                }
            }
        } catch (Exception e) {
            FirebaseCrashlytics crashlytics = (FirebaseCrashlytics) FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
            if (crashlytics == null) {
                throw new NullPointerException("FirebaseCrashlytics component is not present.");
            }
            z4.m_2 controller = crashlytics.a.g;
            Thread thread = Thread.currentThread();
            long currentTimeMillis = System.currentTimeMillis();
            Oe oe = new Oe(controller, currentTimeMillis, e, thread);
            x0.a_2.n(controller.e, oe);
        }
    }

    public final UserInfo getMe() {
        UserInfo userInfo = this.me;
        if (userInfo != null) {
            return userInfo;
        }
        Intrinsics.throwUninitializedPropertyAccessException("me");
        throw null;
    }

    public final void startSession(String str, boolean z, InetAddress inetAddress, androidx.lifecycle.r_2 lifecycle, J6.e_2 sessionCallback) {
        Intrinsics.e("lifecycle", lifecycle);
        // Must be set before any broadcast, which reads myIp for every participant.
        this.myIp = str;
        y6.x_2.p(a0_2.k(this), null, 0, new StartSessionLambda(this, z, sessionCallback, null), 3);
        T_2 packetFlow = this.datagramRepository.packetFlow;
        NoOpSuspendLambda noOpSuspendLambda = new NoOpSuspendLambda(2, null);
        B6.s flowCombine = new B6.s(packetFlow, noOpSuspendLambda, 3);
        androidx.lifecycle.q_2 createdState = androidx.lifecycle.q_2.CREATED;
        // NoOpSuspendLambda and ShortArraySuspendLambda do nothing with each item. These two
        // collections only keep the packet and audio flows collected while tied to the given
        // lifecycle at CREATED.
        f0_2.p(a0_2.g(flowCombine, lifecycle, createdState), a0_2.h(lifecycle));
        B6.h_2 audioState = this.audioRepository.audioState;
        f0_2.p(a0_2.g(new B6.s(audioState, new ShortArraySuspendLambda(2, null), 3), lifecycle, createdState), a0_2.h(lifecycle));
    }

    public final boolean toggleVideo() {
        boolean z;
        // Example: with video on, the flag becomes false, VideoDisable is sent and false is
        // returned. If the local user has no entry, nothing changes, nothing is sent, and false is
        // returned.
        Participant participant = (Participant) this.participants.get(getMe().getGuid());
        if (participant != null) {
            participant.setVideoEnabled(!participant.isVideoEnabled());
            z = participant.isVideoEnabled();
            broadcast(z ? new InCallPacket.VideoEnable(getMe()) : new InCallPacket.VideoDisable(getMe()));
        } else {
            z = false;
        }
        return z;
    }
}
