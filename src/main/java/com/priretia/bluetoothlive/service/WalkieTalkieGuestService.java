/*
 * Runs the guest side of a walkie-talkie session on top of the shared base service. onCreate first
 * fills the base class's dependency fields through injectMembers, then lets the base class start.
 * initSubsystems reacts to each value of the location flow for as long as the service's lifecycle
 * scope lives. After base teardown, onDestroy posts a review request on the event bus.
 */
package com.priretia.bluetoothlive.service;

import audio.InitSubsystemsAction;
import app.audio.WalkieTalkieBaseService;

import kotlinx.coroutines.flow.FlowKt;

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

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import android.content.Context;

import androidx.lifecycle.LifecycleOwnerKt;

import com.priretia.bluetoothlive.data.AudioRepository;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.Job;

public final class WalkieTalkieGuestService extends WalkieTalkieBaseService {
   public static final int DEFAULT_FLAG = 0;
   public Job job;
   /**
    * Guards injection so the dependency fields are assigned only once; later calls leave them
    * unchanged.
    */
   public boolean injected = false;

   @Override
   public final void injectMembers() {
      if (!this.injected) {
         this.injected = true;
         // The cast requires the component to be a DeviceComponent; any other type fails with
         // ClassCastException.
         DeviceComponent component = (DeviceComponent) generatedComponent();
         // Reading the companion makes sure AudioRepository is initialised first.
         Object companion = AudioRepository.libraryLoaded;
         AppComponent appComponent = component.graph;
         Context context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.component);
         // A fresh AudioRepository is built from the application context on each injection instead
         // of coming from a provider.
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

   @Override
   public final void initSubsystems() {
      // Collection is tied to the lifecycle scope, so it is cancelled when the service is
      // destroyed; InitSubsystemsAction handles each emitted location value.
      FlowKt.launchIn(FlowKt.onEach(this.getLocationFlow(), new InitSubsystemsAction(this, null)), LifecycleOwnerKt.getLifecycleScope(this));
   }

   @Override
   public final void onCreate() {
      // Injection runs before super.onCreate so the fields are already set when the base class's
      // creation code runs.
      this.injectMembers();
      super.onCreate();
   }

   @Override
   public final void onDestroy() {
      super.onDestroy();
      EventBus bus = eventBus;
      // eventBus is set only in injectMembers, so it is null here only if injection never ran. In
      // that case an uninitialized-property exception is thrown, and the throw below is never
      // reached.
      if (bus != null) {
         bus.post(ReviewRequest.INSTANCE);
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("eventBus");
         throw null;
      }
   }
}
