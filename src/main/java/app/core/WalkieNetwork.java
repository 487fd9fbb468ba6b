/*
 * Sets up UDP traffic: one DatagramSocket kept for sending, and cold flows built around
 * PacketReceiver, DiscoveryListener and StatusListener, each moved to the IO dispatcher with
 * flowOn. Discovery is shared through stateFlow in GlobalScope, observeStatuses builds a new
 * status flow on port 52025 per call, and sendPacket sends one status packet on IO. If the socket
 * cannot be made, an error message goes to the event bus and socket stays null.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.GlobalScope;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharingStarted;

import app.bluetooth.mapper.FlowOperator;
import app.bluetooth.mapper.TransformFlow;

import android.content.Context;

import com.priretia.bluetoothlive.R;
import com.priretia.bluetoothlive.model.WalkieStatusPacket;

import java.net.DatagramSocket;
import java.net.SocketException;
import java.nio.ByteOrder;
import java.nio.charset.Charset;

public final class WalkieNetwork {
    public static final Charset CHARSET;
    public static final ByteOrder BYTE_ORDER;
    public final Context context;
    public final EventBus eventBus;
    public DatagramSocket socket;
    public final TransformFlow packetFlow;
    public final Flow statusFlow;
    public final SharedFlow stateFlow;

    static {
        // UTF-8 is the text encoding for outgoing JSON packets.
        CHARSET = Charsets.UTF_8;
        ByteOrder byteOrder = ByteOrder.BIG_ENDIAN;
        Intrinsics.checkNotNullExpressionValue(byteOrder, "BIG_ENDIAN");
        BYTE_ORDER = byteOrder;
    }

    public WalkieNetwork(Context context, EventBus eventBus) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(eventBus, "eventBus");
        this.context = context;
        this.eventBus = eventBus;
        if (this.socket == null) {
            try {
                // The no-argument constructor binds to any free local port.
                this.socket = new DatagramSocket();
            } catch (SocketException e) {
                String string = this.context.getString(R.string.error_creating_discovery_socket_s);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                // The failure is reported through the bus rather than thrown, so construction
                // still finishes, with socket left null.
                this.eventBus.post(new DisplayMessage(string));
            }
        }
        PacketReceiver receiver = new PacketReceiver(52026, this);
        Flow updates = FlowKt.flow(receiver);
        CoroutineDispatcher dispatcher = Dispatchers.getIO();
        this.packetFlow = new TransformFlow(FlowKt.flowOn(updates, dispatcher), 2);
        DiscoveryListener discovery = new DiscoveryListener(52020, this);
        Flow discoveryFlow = FlowKt.flowOn(FlowKt.flow(discovery), dispatcher);
        P2pPacketLogger logger = new P2pPacketLogger(this, null);
        // WhileSubscribed(0, Long.MAX_VALUE) starts the discovery flow with the first subscriber
        // and stops it as soon as the last one leaves; replay 0 means late subscribers get no
        // earlier value.
        this.stateFlow = FlowKt.shareIn(FlowKt.onEach(discoveryFlow, logger), GlobalScope.INSTANCE, SharingStarted.Companion.WhileSubscribed(0L, Long.MAX_VALUE), 0);
        StatusListener statusListener = new StatusListener(this);
        this.statusFlow = FlowKt.flowOn(FlowKt.flow(statusListener), dispatcher);
    }

    public final Flow observeStatuses(String myIp) {
        Intrinsics.checkNotNullParameter(myIp, "myIp");
        PacketReceiver receiver = new PacketReceiver(52025, this);
        Flow flow = FlowKt.flowOn(FlowKt.flow(receiver), Dispatchers.getIO());
        // Each call makes a new receiver on 52025, the port WalkieStatusSender sends to; the
        // FlowOperator is given tag 2 and myIp.
        FlowOperator operator = new FlowOperator(flow, 2, myIp);
        TransformFlow transform = new TransformFlow(operator, 1);
        StatusesObserver observer = new StatusesObserver(this);
        return FlowKt.onEach(transform, observer);
    }

    public final Object sendPacket(String otherWalkie, WalkieStatusPacket packet, Continuation continuation) {
        CoroutineDispatcher dispatcher = Dispatchers.getIO();
        WalkieStatusSender walkieStatusSender = new WalkieStatusSender(otherWalkie, packet, this, null);
        // Suspends until the send body finishes on the IO dispatcher and returns whatever that
        // body returns.
        return BuildersKt.withContext(dispatcher, walkieStatusSender, continuation);
    }
}
