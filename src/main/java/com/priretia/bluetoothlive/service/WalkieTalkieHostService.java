/*
 * Runs the host side of a walkie-talkie session with the same dependency injection as the guest
 * service. Instead of following a location flow, initSubsystems asks Wi-Fi P2P to create a group,
 * with this device as group owner. onDestroy posts a review request only when the session ran for
 * at least a minute. The duration is measured from the base class's startTimeMillis.
 */
package com.priretia.bluetoothlive.service;

import handlers.FragmentBackHandler;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import callbacks.ActivityProducer;

import app.audio.WalkieTalkieBaseService;
import app.core.ActionResultListener;
import app.core.EventBus;
import app.core.P2pController;
import app.core.PeerRepository;
import app.core.ReviewRequest;
import app.core.SettingsStore;
import app.core.SubscriptionManager;
import app.core.WalkieNetwork;
import app.di.AppComponent;
import app.di.DeviceComponent;

import helper.ServiceHelper;

import android.content.Context;
import android.net.wifi.p2p.WifiP2pManager;

import com.priretia.bluetoothlive.data.AudioRepository;

import kotlin.jvm.internal.Intrinsics;

public final class WalkieTalkieHostService extends WalkieTalkieBaseService {
    /**
     * Guards injection so the dependency fields are assigned only once per service instance.
     */
    public boolean injected = false;

    @Override
    public final void initSubsystems() {
        P2pController controller = this.getNetworkRepository();
        // The success and failure handlers are wrapped into one ActionResultListener below.
        ActivityProducer onSuccess = new ActivityProducer(this, 4);
        FragmentBackHandler onFailure = new FragmentBackHandler(this, 2);
        WifiP2pManager manager = controller.manager;
        // With no WifiP2pManager, no group is requested and neither handler is ever called.
        if (manager != null) {
            ActionResultListener listener = new ActionResultListener(onSuccess, onFailure);
            // createGroup is asynchronous; its result arrives later through the listener, not from
            // this call.
            manager.createGroup(controller.channel, listener);
        }

    }

    @Override
    public final void onCreate() {
        this.injectMembers();
        super.onCreate();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Example: a start of 1000 and a current time of 61000 give 60000, which is enough to
        // post; 60999 would give 59999 and post nothing.
        long elapsed = System.currentTimeMillis() - startTimeMillis;
        // Only report the end of sessions that lasted at least a minute.
        if (elapsed >= 60000L) {
            EventBus bus = eventBus;
            // A null bus means injection never ran; the uninitialized-property exception is
            // thrown, so the throw below is never reached.
            if (bus != null) {
                bus.post(ReviewRequest.INSTANCE);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("eventBus");
                throw null;
            }
        }

    }

    @Override
    public final void injectMembers() {
        if (!this.injected) {
            this.injected = true;
            DeviceComponent component = (DeviceComponent) generatedComponent();
            // Reading the companion makes sure AudioRepository is initialised first.
            Object companion = AudioRepository.libraryLoaded;
            AppComponent appComponent = component.graph;
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.component);
            // AudioRepository is constructed directly from the application context rather than
            // taken from a provider.
            audioRepository = new AudioRepository(context);
            datagramRepository = (WalkieNetwork) appComponent.sessionProvider.get();
            networkRepository = (P2pController) appComponent.wifiServiceProvider.get();
            locationRepository = (PeerRepository) appComponent.deviceStoreProvider.get();
            settingsRepository = (SettingsStore) appComponent.packetStoreProvider.get();
            paymentRepository = (SubscriptionManager) appComponent.repositoryProvider.get();
            Context helperContext = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.component);
            logManager = new ServiceHelper(helperContext, 1);
            eventBus = (EventBus) appComponent.eventBusProvider.get();
        }

    }
}
