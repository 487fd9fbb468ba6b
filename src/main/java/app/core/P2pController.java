package app.core;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.net.wifi.p2p.WifiP2pConfig;
import android.net.wifi.p2p.WifiP2pManager;
import android.util.Log;

import base.UnitValue;
import checks.P2pExtensionsKt;
import com.google.android.gms.internal.ads.Oe;
import continuations.ContinuationRef;
import crashcore.CrashController;
import flows.ActionMapper;
import flows.CollectingFlow;
import flows.CombineFlow;
import flows.CombinedFlow;
import flows.DataStream;
import flows.EventFlow;
import flows.FlowOps;
import app.bluetooth.mapper.MappingStage;
import flows.ResetCollector;
import registry.AppRegistry;
import reporting.CrashReporter;
import scheduling.DispatcherHolder;
import scopes.FlowDispatchers;
import suspension.SuspendMarker;
import workers.WorkerUtils;

import java.util.LinkedHashMap;

/**
 * Holds the Wi-Fi P2P handles and builds the state, connection-info, peer and service flows once,
 * in the constructor.
 */
public final class P2pController {
    public final Context context;
    /**
     * manager and connectivityManager may be null; the methods here check before using them.
     */
    public final WifiP2pManager manager;
    public final WifiP2pManager.Channel channel;
    public final WifiManager wifiManager;
    public final ConnectivityManager connectivityManager;
    public final SettingsStore settingsRepository;
    public final DataStream stateFlow;
    public final DataStream connectionInfoFlow;
    /**
     * Filled by PeerTxtRecordListener with guid keys; iteration follows first insertion.
     */
    public final LinkedHashMap peers;
    public final CombinedFlow freshPeersFlow;
    public final EventFlow serviceFlow;

    public P2pController(Context context, WifiP2pManager manager, WifiP2pManager.Channel channel, WifiManager wifiManager, ConnectivityManager connectivityManager, SettingsStore settingsRepository) {
        P2pExtensionsKt.checkNotNullParameter("context", context);
        P2pExtensionsKt.checkNotNullParameter("settingsRepository", settingsRepository);
        this.context = context;
        this.manager = manager;
        this.channel = channel;
        this.wifiManager = wifiManager;
        this.connectivityManager = connectivityManager;
        this.settingsRepository = settingsRepository;
        IntentExtractor stateChanged = IntentExtractor.stateChanged;
        // STATE_CHANGED values are Integers, and -1 when the broadcast lacks the state extra.
        DataStream stateChangedFlow = FlowOps.broadcastReceiverFlow(FlowOps.callbackFlow(new BroadcastActionFlow(this, "android.net.wifi.p2p.STATE_CHANGED", stateChanged, null)));
        DispatcherHolder dispatcher = FlowDispatchers.io;
        this.stateFlow = FlowOps.distinctBy(stateChangedFlow, dispatcher);
        IntentExtractor intentExtractor = IntentExtractor.connectionInfo;
        // Connection-info values are WifiP2pInfo; broadcasts without that extra emit nothing.
        this.connectionInfoFlow = FlowOps.distinctBy(FlowOps.broadcastReceiverFlow(FlowOps.callbackFlow(new BroadcastActionFlow(this, "android.net.wifi.p2p.CONNECTION_STATE_CHANGE", intentExtractor, null))), dispatcher);
        DataStream peerFlow = FlowOps.distinctBy(FlowOps.callbackFlow(new PeerDiscoveryFlow(this, null)), dispatcher);
        this.peers = new LinkedHashMap();
        FreshPeersLogger freshPeersLogger = new FreshPeersLogger(this, null);
        CombineFlow combineFlow = new CombineFlow(peerFlow, new ActionMapper(new ViewModelAction(2, null)), new PeerFilterCoroutine(3, null));
        this.freshPeersFlow = new CombinedFlow(combineFlow, freshPeersLogger, 3);
        this.serviceFlow = FlowOps.callbackFlow(new ServiceDiscoveryFlow(this, null));
    }

    /**
     * Needs a non-null address. With a null manager nothing happens and the listener is never
     * called.
     */
    public final void connectToPeer(String macAddress, WifiP2pManager.ActionListener listener) {
        P2pExtensionsKt.checkNotNullParameter("macAddress", macAddress);
        Log.i(com.bumptech.glide.c_2.n(this), "connectToPeer ".concat(macAddress));
        try {
            WifiP2pConfig config = new WifiP2pConfig();
            config.deviceAddress = macAddress;
            // 0 is WpsInfo.PBC, so the connection uses push-button setup rather than a PIN.
            config.wps.setup = 0;
            WifiP2pManager wifiP2pManager = this.manager;
            if (wifiP2pManager != null) {
                wifiP2pManager.connect(this.channel, config, listener);
            }
        } catch (Exception e) {
            CrashReporter crashReporter = (CrashReporter) AppRegistry.getInstance().get(CrashReporter.class);
            if (crashReporter == null) {
                throw new NullPointerException("FirebaseCrashlytics component is not present.");
            }
            CrashController controller = crashReporter.core.controller;
            Thread currentThread = Thread.currentThread();
            controller.getClass();
            long currentTimeMillis = System.currentTimeMillis();
            Oe oe = new Oe(controller, currentTimeMillis, e, currentThread);
            WorkerUtils.submit(controller.worker, oe);
        }
    }

    /**
     * Removes the current group. Failures are handled exactly as in connectToPeer.
     */
    public final void disconnect() {
        try {
            WifiP2pManager wifiP2pManager = this.manager;
            if (wifiP2pManager != null) {
                wifiP2pManager.removeGroup(this.channel, new ActionRequest("removeGroup", 0));
            }
        } catch (Exception e) {
            CrashReporter crashReporter = (CrashReporter) AppRegistry.getInstance().get(CrashReporter.class);
            if (crashReporter == null) {
                throw new NullPointerException("FirebaseCrashlytics component is not present.");
            }
            CrashController controller = crashReporter.core.controller;
            Thread currentThread = Thread.currentThread();
            controller.getClass();
            long currentTimeMillis = System.currentTimeMillis();
            Oe oe = new Oe(controller, currentTimeMillis, e, currentThread);
            WorkerUtils.submit(controller.worker, oe);
        }
    }

    /**
     * Order: release the process network binding, drop the group, then collect settings. Returns
     * COROUTINE_SUSPENDED while collection is suspended, otherwise Unit.
     */
    public final Object resetNetwork(ContinuationRef continuation) {
        ConnectivityManager connectivityManager = this.connectivityManager;
        if (connectivityManager != null) {
            // A null network clears the process binding, so new sockets follow the default network
            // again.
            connectivityManager.bindProcessToNetwork(null);
        }
        WifiP2pManager wifiP2pManager = this.manager;
        if (wifiP2pManager != null) {
            // With a null listener, the outcome of removeGroup is never observed.
            wifiP2pManager.removeGroup(this.channel, null);
        }
        Object collect = new CollectingFlow(this.settingsRepository.settingsFlow).collect(new MappingStage(new ResetCollector(this, 1), 0), continuation);
        return collect == SuspendMarker.COROUTINE_SUSPENDED ? collect : UnitValue.INSTANCE;
    }
}
