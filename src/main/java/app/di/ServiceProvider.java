/*
 * Creates each application-wide service on demand, choosing what to build by the index fixed at
 * construction. Cases that need other services read them from the graph's DoubleCheck providers,
 * so shared dependencies such as the Wi-Fi P2P manager, the settings store and the event bus each
 * come from one instance. Every case that needs a context first takes it from the graph's context
 * module, and checkNotNullFromProvides fails if it is null. An index outside 0 to 11 throws
 * AssertionError.
 */
package app.di;

import app.billing.BillingManager;
import app.core.DisplayMessage;
import app.core.EventBus;
import app.core.P2pController;
import app.core.PeerRepository;
import app.core.SettingsStore;
import app.core.SubscriptionManager;
import app.core.UdpSender;
import app.core.WalkieNetwork;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.net.wifi.p2p.WifiP2pManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Log;

import com.bumptech.glide.LogTags;
import com.priretia.bluetoothlive.R;

import java.net.DatagramSocket;
import java.net.SocketException;

public final class ServiceProvider implements Provider {
    public final AppComponent graph;
    public final int index;

    public ServiceProvider(AppComponent appComponent, int i) {
        this.graph = appComponent;
        this.index = i;
    }

    @Override
    public final Object get() {
        AppComponent appComponent = this.graph;
        switch (this.index) {
            case 0:
                return new EventBus();
            case 1:
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.component);
                Preconditions.checkNotNullFromProvides(context);
                // These gets may create the P2P manager, channel, Wi-Fi, connectivity and settings
                // services on the spot if they do not exist yet.
                return new P2pController(context, (WifiP2pManager) appComponent.wifiP2pManagerProvider.get(), (WifiP2pManager.Channel) appComponent.channelProvider.get(), (WifiManager) appComponent.wifiManagerProvider.get(), (ConnectivityManager) appComponent.connectivityManagerProvider.get(), (SettingsStore) appComponent.packetStoreProvider.get());
            case 2:
                Context context2 = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.component);
                Preconditions.checkNotNullFromProvides(context2);
                // The cast lets a null result through, and case 3 checks for it.
                return (WifiP2pManager) context2.getSystemService("wifip2p");
            case 3:
                Context context3 = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.component);
                Preconditions.checkNotNullFromProvides(context3);
                WifiP2pManager wifiP2pManager = (WifiP2pManager) appComponent.wifiP2pManagerProvider.get();
                // Without a P2P manager no channel is initialized, and null is returned instead.
                if (wifiP2pManager != null) {
                    // Channel callbacks run on the looper of ChannelThread; the first access to
                    // channelThreadLazy starts that thread, and later accesses reuse it.
                    return wifiP2pManager.initialize(context3, ((HandlerThread) ModuleConstants.channelThreadLazy.getValue()).getLooper(), null);
                }
                return null;
            case 4:
                Context context4 = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.component);
                Preconditions.checkNotNullFromProvides(context4);
                // Taken through getApplicationContext, as Android advises for WifiManager so that
                // a shorter-lived context is not retained.
                return (WifiManager) context4.getApplicationContext().getSystemService("wifi");
            case 5:
                Context context5 = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.component);
                Preconditions.checkNotNullFromProvides(context5);
                return (ConnectivityManager) context5.getSystemService("connectivity");
            case 6:
                Object obj = SettingsStore.dataStoreHolder;
                Context context6 = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.component);
                Preconditions.checkNotNullFromProvides(context6);
                return new SettingsStore(context6);
            case 7:
                Context context7 = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.component);
                Preconditions.checkNotNullFromProvides(context7);
                return new PeerRepository(context7);
            case 8:
                Context context8 = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.component);
                Preconditions.checkNotNullFromProvides(context8);
                // Goes through billingProvider, so the subscription manager shares the single
                // billing manager.
                return new SubscriptionManager(context8, (BillingManager) appComponent.billingProvider.get());
            case 9:
                Context context9 = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.component);
                Preconditions.checkNotNullFromProvides(context9);
                Lazy safeLazy5 = ModuleConstants.channelThreadLazy;
                Object billingLog = BillingManager.instanceLock;
                // Billing work runs on the IO dispatcher under a supervisor job, so one failed
                // child coroutine does not cancel its siblings.
                CoroutineScope billingScope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getIO()));
                // Product identifiers for the billing manager: one one-time product here and two
                // subscriptions below.
                String[] oneTimeProducts = {"com.priretia.p2p_offline_call.remove_ad"};
                String[] subscriptionProducts = {"luckie_talkie.unlimited_credit_monthly",
                        "com.priretia.p2p_offline_call.remove_ad_yearly"};
                // Double-checked creation of the shared billing manager.
                BillingManager billingManager = BillingManager.instance;
                if (billingManager == null) {
                    synchronized (billingLog) {
                        // Read again inside the lock, because another thread may have set the
                        // instance between the first check and entering synchronized.
                        billingManager = BillingManager.instance;
                        if (billingManager == null) {
                            billingManager = new BillingManager(context9, billingScope, oneTimeProducts, subscriptionProducts);
                            // Stored in the static field, so later gets and other readers of
                            // BillingManager.instance see this same manager.
                            BillingManager.instance = billingManager;
                        }
                    }
                }
                return billingManager;
            case 10:
                Context context10 = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.component);
                Preconditions.checkNotNullFromProvides(context10);
                // Each get builds a new WalkieNetwork, but the DoubleCheck around sessionProvider
                // keeps one per graph.
                return new WalkieNetwork(context10, (EventBus) appComponent.eventBusProvider.get());
            case 11:
                Context context11 = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.component);
                Preconditions.checkNotNullFromProvides(context11);
                EventBus eventBus = (EventBus) appComponent.eventBusProvider.get();
                Intrinsics.checkNotNullParameter(eventBus, "eventBus");
                // The sender is built in steps: open a socket, start a sending thread, then attach
                // a handler on that thread's looper; each step checks its field first.
                UdpSender udpSender = new UdpSender();
                Log.i(LogTags.tagOf(udpSender), "init PacketCourier");
                if (udpSender.socket == null) {
                    try {
                        // If the socket cannot be opened, the error text is posted to the event
                        // bus as a DisplayMessage, and the sender is still returned with its
                        // socket left null.
                        udpSender.socket = new DatagramSocket();
                    } catch (SocketException unused) {
                        String string = context11.getString(R.string.setup_get_socket_failed);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                        eventBus.post(new DisplayMessage(string));
                    }
                }
                if (udpSender.thread == null) {
                    HandlerThread handlerThread = new HandlerThread("SendObjectThread");
                    handlerThread.start();
                    udpSender.thread = handlerThread;
                }
                if (udpSender.handler != null) {
                    return udpSender;
                }
                HandlerThread handlerThread2 = udpSender.thread;
                if (handlerThread2 == null) {
                    return udpSender;
                }
                // getLooper waits until the started thread has prepared its looper, so the handler
                // is bound to a running loop.
                Looper looper = handlerThread2.getLooper();
                udpSender.handler = new Handler(looper);
                return udpSender;
            default:
                // The valid indices are those AppComponent's constructor passes; any other value
                // is a wiring error.
                throw new AssertionError(this.index);
        }
    }
}
