/*
 * Wraps Wi-Fi Direct for the app. The constructor builds the cold flows: broadcast-driven state
 * and connection info, the peer list, and discovered service peers filtered by freshness. Nothing
 * registers until a collector starts. The peers map is shared state; PeerTxtRecordListener fills
 * it during service discovery, and each snapshot of it feeds serviceFlow. The other methods issue
 * commands directly: connect to a peer, remove the group, reset the process network, and save the
 * current Wi-Fi network id.
 */
package app.core;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.net.wifi.p2p.WifiP2pConfig;
import android.net.wifi.p2p.WifiP2pManager;
import android.util.Log;

import app.bluetooth.mapper.MappingStage;
import app.bluetooth.mapper.TransformFlow;

import java.util.LinkedHashMap;

public final class P2pController {
    public final Context context;
    public final WifiP2pManager manager;
    public final WifiP2pManager.Channel channel;
    public final WifiManager wifiManager;
    public final ConnectivityManager connectivityManager;
    public final SettingsStore settingsRepository;
    public final Flow stateFlow;
    public final Flow connectionInfoFlow;
    /**
     * Wi-Fi Direct peers as found by discovery: each value is the whole Collection of WifiP2pDevice
     * (the join list shows these).
     */
    public final Flow peerFlow;
    public final LinkedHashMap peers;
    /**
     * The PeerInfo list of serviceFlow, re-checked every 10 s, keeping peers seen within the last
     * minute.
     */
    public final Flow freshPeersFlow;
    public final Flow serviceFlow;

    public P2pController(Context context, WifiP2pManager manager, WifiP2pManager.Channel channel, WifiManager wifiManager, ConnectivityManager connectivityManager, SettingsStore settingsRepository) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(settingsRepository, "settingsRepository");
        this.context = context;
        this.manager = manager;
        this.channel = channel;
        this.wifiManager = wifiManager;
        this.connectivityManager = connectivityManager;
        this.settingsRepository = settingsRepository;
        IntentExtractor stateChanged = IntentExtractor.stateChanged;
        // distinctUntilChanged drops consecutive equal values, so two state broadcasts carrying
        // the same int are emitted once.
        Flow stateChangedFlow = FlowKt.distinctUntilChanged(FlowKt.callbackFlow(new BroadcastActionFlow(this, "android.net.wifi.p2p.STATE_CHANGED", stateChanged)));
        CoroutineDispatcher dispatcher = Dispatchers.getIO();
        // flowOn moves the upstream work, including the callbackFlow block, to the IO dispatcher;
        // collectors still receive values in their own context.
        this.stateFlow = FlowKt.flowOn(stateChangedFlow, dispatcher);
        IntentExtractor intentExtractor = IntentExtractor.connectionInfo;
        this.connectionInfoFlow = FlowKt.flowOn(FlowKt.distinctUntilChanged(FlowKt.callbackFlow(new BroadcastActionFlow(this, "android.net.wifi.p2p.CONNECTION_STATE_CHANGE", intentExtractor))), dispatcher);
        // Unlike the two flows above, this one is not deduplicated, so every reported peer list is
        // emitted even when unchanged.
        this.peerFlow = FlowKt.flowOn(FlowKt.callbackFlow(new PeerDiscoveryFlow(this)), dispatcher);
        // Keyed by guid. LinkedHashMap keeps first-insertion order, so a peer seen again keeps its
        // position while its PeerInfo is replaced.
        this.peers = new LinkedHashMap();
        FreshPeersLogger freshPeersLogger = new FreshPeersLogger(this, null);
        this.serviceFlow = FlowKt.callbackFlow(new ServiceDiscoveryFlow(this));
        // combine waits until both sources have emitted once. After that it reruns
        // PeerFilterCoroutine whenever either source emits, so the filter is applied again even
        // without new TXT records.
        Flow combineFlow = FlowKt.combine(this.serviceFlow, FlowKt.flow(new PollingLoop()), new PeerFilterCoroutine(3, null));
        this.freshPeersFlow = FlowKt.onEach(combineFlow, freshPeersLogger);
    }

    public final void connectToPeer(String macAddress, WifiP2pManager.ActionListener listener) {
        Intrinsics.checkNotNullParameter(macAddress, "macAddress");
        Log.i(com.bumptech.glide.LogTags.tagOf(this), "connectToPeer ".concat(macAddress));
        try {
            WifiP2pConfig config = new WifiP2pConfig();
            config.deviceAddress = macAddress;
            // Setup value 0 is WpsInfo.PBC, push-button configuration.
            config.wps.setup = 0;
            WifiP2pManager wifiP2pManager = this.manager;
            // With a null manager nothing is sent and the listener is never called.
            if (wifiP2pManager != null) {
                wifiP2pManager.connect(this.channel, config, listener);
            }
        } catch (Exception e) {
            // Exceptions are recorded and swallowed, so the caller learns the outcome only through
            // the listener.
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    public final void disconnect() {
        try {
            WifiP2pManager wifiP2pManager = this.manager;
            if (wifiP2pManager != null) {
                wifiP2pManager.removeGroup(this.channel, new PeerConnectListener("removeGroup", 0));
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    public final Object resetNetwork(Continuation continuation) {
        ConnectivityManager connectivityManager = this.connectivityManager;
        if (connectivityManager != null) {
            // Passing null clears any process binding, so traffic returns to the default network.
            connectivityManager.bindProcessToNetwork(null);
        }
        WifiP2pManager wifiP2pManager = this.manager;
        if (wifiP2pManager != null) {
            // The listener is null, so the result of removeGroup is not observed.
            wifiP2pManager.removeGroup(this.channel, null);
        }
        // Waits for the first non-null settings (MappingStage 0); the value itself is not used.
        Object collect = FlowKt.first(new TransformFlow(this.settingsRepository.settingsFlow, 0), continuation);
        // While first is still waiting, this returns COROUTINE_SUSPENDED so the caller suspends;
        // otherwise it returns Unit.
        return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
    }

    /**
     * Stores the network id of the Wi-Fi network this device is connected to (connected_network_id,
     * -1 when none), written in the background (PreferenceWriteTask).
     */
    public final void saveConnectedNetworkId() {
        WifiManager wifiManager = this.wifiManager;
        // A null wifiManager or a null connection info gives -1.
        int networkId = wifiManager != null && wifiManager.getConnectionInfo() != null ? wifiManager.getConnectionInfo().getNetworkId() : -1;
        // The GlobalScope launch is not tied to this object, so the method returns before the
        // write finishes and the write outlives the caller.
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) new PreferenceWriteTask(this.settingsRepository, networkId));
    }
}
