package com.priretia.bluetoothlive.service;

import audio.GuestComponentHolder;
import audio.InitSubsystemsAction;
import app.audio.WalkieTalkieBaseService;

import B6.f0_2;
import B6.s;

import app.core.EventBus;
import app.core.P2pController;
import app.core.PeerRepository;
import core.ServiceEvent;
import app.core.SettingsStore;
import app.core.SubscriptionManager;
import app.core.WalkieNetwork;

import app.di.AppComponent;
import app.di.DeviceComponent;

import helper.ServiceHelper;

import K6.b_2;

import android.content.Context;

import androidx.lifecycle.a0_2;

import com.priretia.bluetoothlive.data.AudioRepository;

import p6.h_2;

import y6.W_2;

/**
 * Guest side of the walkie-talkie service: it wires InitSubsystemsAction to the location flow at
 * init and posts a ServiceEvent on every destroy.
 */
public final class WalkieTalkieGuestService extends WalkieTalkieBaseService {
   public static final int DEFAULT_FLAG = 0;
   public W_2 job;
   public boolean injected = false;

   @Override
   public final void injectMembers() {
      // The injected flag makes injection run once, so repeated calls keep the first set of
      // repositories.
      if (!this.injected) {
         this.injected = true;
         DeviceComponent component = (DeviceComponent) (GuestComponentHolder) a();
         // Reading the companion makes sure AudioRepository is initialised first.
         Object companion = AudioRepository.Companion;
         AppComponent appComponent = component.appComponent;
         Context context = appComponent.contextModule.context;
         b_2.f(context);
         audioRepository = new AudioRepository(context);
         datagramRepository = (WalkieNetwork) appComponent.provideWalkieNetworkProvider.get();
         networkRepository = (P2pController) appComponent.provideWifiServiceProvider.get();
         locationRepository = (PeerRepository) appComponent.provideDeviceStoreProvider.get();
         settingsRepository = (SettingsStore) appComponent.providePacketStoreProvider.get();
         paymentRepository = (SubscriptionManager) appComponent.provideRepositoryProvider.get();
         Context helperContext = appComponent.contextModule.context;
         b_2.f(helperContext);
         logManager = new ServiceHelper(helperContext, 1);
         eventBus = (EventBus) appComponent.provideEventBusProvider.get();
      }

   }

   @Override
   public final void initSubsystems() {
      // InitSubsystemsAction is paired with the location flow and scoped to this service.
      f0_2.p(new s(this.getLocationFlow(), new InitSubsystemsAction(this, null), 3), a0_2.i(this));
   }

   @Override
   public final void onCreate() {
      // Injection comes first so every repository field is already set when the base onCreate
      // runs.
      this.injectMembers();
      super.onCreate();
   }

   @Override
   public final void onDestroy() {
      super.onDestroy();
      // Unlike the host, the guest posts on every destroy regardless of session length. A missing
      // bus throws rather than being skipped.
      EventBus bus = eventBus;
      if (bus != null) {
         bus.post(ServiceEvent.INSTANCE);
      } else {
         h_2.g("eventBus");
         throw null;
      }
   }
}
