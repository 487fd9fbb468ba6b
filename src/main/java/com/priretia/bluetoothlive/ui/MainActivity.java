/*
 * Hosts the navigation fragment in a fixed orientation and exposes a component container for
 * dependency injection. onCreate inflates and checks the layout, then starts several
 * lifecycle-scoped coroutines: a settings observer, peer-state collection while the screen is at
 * least STARTED, and a network fetch. It also asks the update service for update info and attaches
 * the ad-consent flow. networkRepository and adConsentUseCase must be set before onCreate reads
 * them; otherwise an uninitialized-property exception is thrown. onResume starts a settings load
 * each time the screen returns to the foreground.
 */
package com.priretia.bluetoothlive.ui;

import handlers.FragmentBackHandler;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import app.core.P2pController;
import app.core.SettingsStore;
import core.UpdateResultHandler;

import screens.ContextListener;
import app.ui2.NetworkFetcher;
import screens.PeerStateCollector;
import app.ui2.SettingsLoader;
import app.ui2.SettingsObserver;

import ads.AdConsentUseCase;

import callbacks.ActivityProducer;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.FlowExtKt;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewbinding.ViewBindings;

import androidx.appcompat.app.AppCompatActivity;

import com.priretia.bluetoothlive.R;

public final class MainActivity extends AppCompatActivity implements GeneratedComponentManager {
   public static final int DEFAULT_FLAG = 0;
   public AdConsentUseCase adConsentUseCase;
   /**
    * volatile so a manager written inside the lock in generatedComponent is seen by threads that
    * skip the lock.
    */
   public volatile ActivityComponentManager componentManager;
   public P2pController networkRepository;
   public SettingsStore settingsRepository;
   public final Object lock = new Object();
   public boolean injected = false;
   /**
    * Created on first access through the supplier given in the constructor, not during
    * construction.
    */
   public final Lazy viewModel;

   public MainActivity() {
      // The listener runs once the activity's context becomes available, which happens during
      // super.onCreate, before the rest of onCreate.
      this.addOnContextAvailableListener(new ContextListener(this, 0));
      ActivityProducer producer = new ActivityProducer(this, 5);
      this.viewModel = LazyKt.lazy(producer);
   }

   @Override
   public final Object generatedComponent() {
      // Double-checked locking: the outer check avoids taking the lock once the manager exists.
      // The inner check stops two threads that both saw null from each creating a manager.
      if (this.componentManager == null) {
         Object lock = this.lock;
         synchronized (lock) {
            if (this.componentManager == null) {
               this.componentManager = new ActivityComponentManager(this);
            }
         }
      }

      return this.componentManager.generatedComponent();
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Wraps the default factory so ViewModels are built through the injection library's factory,
      // with the default kept as fallback.
      return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.setTheme(2131886658);
      super.onCreate(savedInstanceState);
      this.setRequestedOrientation(1);
      View view = this.getLayoutInflater().inflate(2131427358, null, false);
      // The layout must contain the navigation host; if it does not, creation fails with a
      // NullPointerException naming the missing resource.
      if ((FragmentContainerView) ViewBindings.findChildViewById(view, R.id.nav_host_fragment) == null) {
         String resourceName = view.getResources().getResourceName(2131231109);
         throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }
      this.setContentView((ConstraintLayout) view);
      // Runs in the lifecycle scope, so the settings observer is cancelled when the activity is
      // destroyed.
      BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SettingsObserver(this));

      // Ask the Play update service for the current update info of this package.
      Task task = AppUpdateManagerFactory.create(this).getAppUpdateInfo();
      FragmentBackHandler handler = new FragmentBackHandler(this, 3);
      UpdateResultHandler resultHandler = new UpdateResultHandler(handler, 4);
      // Only a success listener is added, so a failed update query triggers nothing here.
      task.addOnSuccessListener(resultHandler);

      P2pController repository = this.networkRepository;
      if (repository == null) {
         Intrinsics.throwUninitializedPropertyAccessException("networkRepository");
         throw null;
      }

      // flowWithLifecycle collects only while the lifecycle is at least STARTED, stops when the
      // screen falls below that state and restarts when it returns.
      Flow peerFlow = FlowExtKt.flowWithLifecycle(repository.peerFlow, this.getLifecycle(), Lifecycle.State.STARTED);
      PeerStateCollector collector = new PeerStateCollector(this, null);
      FlowKt.launchIn(FlowKt.onEach(peerFlow, collector), LifecycleOwnerKt.getLifecycleScope(this));
      BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new NetworkFetcher(this));
      AdConsentUseCase consent = this.adConsentUseCase;
      if (consent == null) {
         Intrinsics.throwUninitializedPropertyAccessException("adConsentUseCase");
         throw null;
      }

      // Consent handling is attached last, after the layout and the coroutines are set up.
      consent.attach(this);
   }

   @Override
   public final void onResume() {
      super.onResume();
      // A new SettingsLoader coroutine starts on every resume, not only the first one.
      BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SettingsLoader(this));
   }
}
