package app.core;

import android.content.Context;

import com.priretia.bluetoothlive.R;
import com.priretia.bluetoothlive.model.WalkieStatusPacket;

import java.net.DatagramSocket;
import java.net.SocketException;
import java.nio.ByteOrder;
import java.nio.charset.Charset;

/**
 * Ports in use: 52026 feeds packetFlow, 52020 feeds discovery, and 52025 carries status packets,
 * both received by observeStatuses and sent by sendPacket.
 */
public final class WalkieNetwork {
    public static final Charset CHARSET;
    public static final ByteOrder BYTE_ORDER;
    public final Context context;
    public final EventBus eventBus;
    public DatagramSocket socket;
    public final B6.T_2 packetFlow;
    public final B6.h_2 statusFlow;
    public final B6.Z_2 stateFlow;

    static {
        CHARSET = w6.a_2.a;
        ByteOrder byteOrder = ByteOrder.BIG_ENDIAN;
        p6.h_2.d("BIG_ENDIAN", byteOrder);
        BYTE_ORDER = byteOrder;
    }

    public WalkieNetwork(Context context, EventBus eventBus) {
        p6.h_2.e("context", context);
        p6.h_2.e("eventBus", eventBus);
        this.context = context;
        this.eventBus = eventBus;
        if (this.socket == null) {
            try {
                this.socket = new DatagramSocket();
            } catch (SocketException e) {
                String string = this.context.getString(R.string.error_creating_discovery_socket_s);
                p6.h_2.d("getString(...)", string);
                this.eventBus.post(new DisplayMessage(string));
            }
        }
        // This receiver uses 52026, not 52025; status packets are read separately in
        // observeStatuses.
        PacketReceiver receiver = new PacketReceiver(52026, this, null);
        B6.j_2 updates = new B6.j_2(receiver);
        F6.c_2 dispatcher = y6.F_2.b;
        this.packetFlow = new B6.T_2(B6.f0_2.n(updates, dispatcher), 2);
        DiscoveryListener discovery = new DiscoveryListener(52020, this, null);
        B6.h_2 discoveryFlow = B6.f0_2.n(new B6.j_2(discovery), dispatcher);
        P2pPacketLogger logger = new P2pPacketLogger(this, null);
        this.stateFlow = B6.f0_2.q(new B6.s(discoveryFlow, logger, 3), y6.P_2.v, new B6.q0_2(0L, Long.MAX_VALUE), 0);
        StatusListener statusListener = new StatusListener(this, null);
        this.statusFlow = B6.f0_2.n(new B6.j_2(statusListener), dispatcher);
    }

    public final B6.s observeStatuses(String myIp) {
        p6.h_2.e("myIp", myIp);
        // Each call builds a new receiver on 52025, and myIp is handed to the operator with it.
        PacketReceiver receiver = new PacketReceiver(52025, this, null);
        B6.h_2 flow = B6.f0_2.n(new B6.j_2(receiver), y6.F_2.b);
        B6.u_2 operator = new B6.u_2(flow, 2, myIp);
        B6.T_2 transform = new B6.T_2(operator, 1);
        StatusesObserver observer = new StatusesObserver(this, null);
        return new B6.s(transform, observer, 3);
    }

    public final Object sendPacket(String otherWalkie, WalkieStatusPacket packet, f6.d_2 continuation) {
        F6.c_2 dispatcher = y6.F_2.b;
        WalkieStatusSender walkieStatusSender = new WalkieStatusSender(otherWalkie, packet, this, null);
        // The send runs on y6.F_2.b, the dispatcher the receiving flows here also use.
        return y6.x_2.x(dispatcher, walkieStatusSender, continuation);
    }
}
