package com.priretia.bluetoothlive.ui;

import handlers.FragmentBackHandler;

import B6.f0_2;
import B6.s;

import app.core.P2pController;
import app.core.SettingsStore;
import core.UpdateResultHandler;

import screens.ContextListener;
import app.ui2.NetworkFetcher;
import screens.PeerStateCollector;
import app.ui2.SettingsLoader;
import app.ui2.SettingsObserver;

import ads.AdConsentUseCase;

import D2.k;

import callbacks.ActivityProducer;

import U3.j_2;

import V2.a_2;

import V3.o_2;

import Y5.b_2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.a0_2;

import com.bumptech.glide.d_2;

import j.h_2;

import p3.i_2;
import p3.p_2;

import y6.x_2;

/**
 * Main screen. It checks for the update info, follows peer state and settings, and attaches ad
 * consent.
 */
public final class MainActivity extends h_2 implements b_2 {
   public static final int DEFAULT_FLAG = 0;
   public AdConsentUseCase adConsentUseCase;
   public volatile W5.b_2 componentManager;
   public P2pController networkRepository;
   public SettingsStore userRepository;
   public final Object lock = new Object();
   public boolean injected = false;
   public final b6.h_2 viewModel;

   public MainActivity() {
      // The listener is registered in the constructor so it runs when the context becomes
      // available, ahead of the rest of onCreate.
      this.addOnContextAvailableListener(new ContextListener(this, 0));
      ActivityProducer producer = new ActivityProducer(this, 5);
      this.viewModel = new b6.h_2(producer);
   }

   @Override
   public final Object a() {
      // Double-checked locking on a volatile field ensures only one instance is created even if
      // a() is called from several threads.
      if (this.componentManager == null) {
         Object lock = this.lock;
         synchronized (lock) {
            if (this.componentManager == null) {
               this.componentManager = new W5.b_2((Activity) this);
            }
         }
      }

      return this.componentManager.a();
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return d_2.i(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.setTheme(2131886658);
      super.onCreate(savedInstanceState);
      // Value 1 is the portrait orientation constant, which locks this screen to portrait.
      this.setRequestedOrientation(1);
      View view = this.getLayoutInflater().inflate(2131427358, null, false);
      // The layout must contain the fragment container, otherwise this fails at once and names the
      // missing resource.
      if ((FragmentContainerView) a_2.j(view, 2131231109) == null) {
         String resourceName = view.getResources().getResourceName(2131231109);
         throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }
      this.setContentView((ConstraintLayout) view);
      x_2.p(a0_2.i(this), null, 0, new SettingsObserver(this, null), 3);

      // Ask the Play update service for the current update info of this package.
      U3.d_2 manager;
      // The update manager is created once per process under the class lock. It falls back to this
      // activity when getApplicationContext returns null.
      synchronized (U3.b_2.class) {
         if (U3.b_2.a_3 == null) {
            Context applicationContext;
            U3.f_2 module = new U3.f_2((applicationContext = this.getApplicationContext()) == null ? this
                    : applicationContext, 0);
            U3.b_2.a_3 = new U3.d_2(module);
         }
         manager = U3.b_2.a_3;
      }
      U3.e_2 updateManager = (U3.e_2) manager.w.a_4();
      String packageName = updateManager.b.getPackageName();
      k logger = j_2.e;
      j_2 updateService = updateManager.a;
      o_2 serviceConnection = updateService.a;
      p_2 task;
      // With no service connection the task fails at once with error -9. It logs only when
      // PlayCore logging is enabled at error level.
      if (serviceConnection == null) {
         Object[] args = {-9};
         if (Log.isLoggable("PlayCore", 6)) {
            Log.e("PlayCore", k.g(logger.w, "onError(%d)", args));
         }
         task = i3.c_2.j(new N2.j_2(-9));
      } else {
         logger.f("requestUpdateInfo(%s)", packageName);
         p3.h_2 source = new p3.h_2();
         U3.h_2 request = new U3.h_2(updateService, source, packageName, source);
         U3.h_2 runnable = new U3.h_2(serviceConnection, source, source, request);
         // The request runs on the connection's handler, so the task completes later and never
         // inside onCreate.
         serviceConnection.a().post(runnable);
         task = source.a;
      }
      FragmentBackHandler handler = new FragmentBackHandler(this, 3);
      UpdateResultHandler resultHandler = new UpdateResultHandler(handler, 4);
      task.c(i_2.a, resultHandler);

      P2pController repository = this.networkRepository;
      // networkRepository must be set before onCreate reaches this point, otherwise it throws.
      if (repository == null) {
         p6.h_2.g("networkRepository");
         throw null;
      }

      // Peer updates are delivered only while the lifecycle is at least STARTED.
      B6.c_2 peerFlow = a0_2.g(repository.peerFlow, this.getLifecycle(), Lifecycle.State.STARTED);
      PeerStateCollector collector = new PeerStateCollector(this, null);
      f0_2.p(new s(peerFlow, collector, 3), a0_2.i(this));
      x_2.p(a0_2.i(this), null, 0, new NetworkFetcher(this, null), 3);
      AdConsentUseCase consent = this.adConsentUseCase;
      // adConsentUseCase must be set before onCreate reaches this point, otherwise it throws.
      if (consent == null) {
         p6.h_2.g("adConsentUseCase");
         throw null;
      }

      consent.attach(this);
   }

   @Override
   public final void onResume() {
      super.onResume();
      // Settings are reloaded on every resume, not only when the activity is created.
      x_2.p(a0_2.i(this), null, 0, new SettingsLoader(this, null), 3);
   }
}
