/*
 * Runs the walkie-talkie home screen as a Hilt-injected fragment. Attaching wraps the context,
 * builds the component manager lazily and injects the subscription manager and event bus once.
 * onCreateView then binds five required views and attaches click listeners. It collects
 * subscription state while the view is RESUMED and starts event collection once per fragment
 * instance while the fragment is at least CREATED. Injection must happen in onAttach before
 * onCreateView, which throws if either dependency is still null. Each onResume stops both
 * walkie-talkie services and cancels a notification by id.
 */
package com.priretia.bluetoothlive.ui.walkietalkie;

import dagger.hilt.internal.Preconditions;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import views.HomeBinding;

import androidx.core.app.NotificationManagerCompat;

import app.core.EventBus;
import app.core.SubscriptionManager;

import androidx.viewbinding.ViewBindings;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import app.ui.support.HomeClickListener;
import app.ui.support.HomeEffectCollector;
import app.ui.support.HomeStateCollector;

import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.FlowExtKt;
import androidx.lifecycle.LifecycleOwnerKt;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import app.di.AppComponent;
import app.di.SessionComponent;

import com.priretia.bluetoothlive.R;
import com.priretia.bluetoothlive.service.WalkieTalkieGuestService;
import com.priretia.bluetoothlive.service.WalkieTalkieHostService;

import errors.ErrorReporter;

import kotlin.jvm.internal.Intrinsics;

import dagger.hilt.android.flags.FragmentGetContextFix;

public final class HomeFragment extends Fragment implements GeneratedComponentManager {
    /**
     * Valid only between onCreateView and onDestroyView.
     */
    public HomeBinding binding;
    public SubscriptionManager paymentRepository;
    public EventBus eventBus;
    public ContextWrapper componentContext;
    /**
     * Read once, together with componentContext, from the context at first initialization.
     * getContext uses it to decide whether to return null while the fragment is detached.
     */
    public boolean disableGetContextFix;
    /**
     * volatile so that the unsynchronized first check in generatedComponent sees a manager
     * published by another thread.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Makes inject a one-time operation even if both onAttach overloads run.
     */
    public boolean injected = false;
    /**
     * Never reset in onDestroyView, so recreating the view does not start a second event
     * collector.
     */
    public boolean collectingEvents = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking. The outer check skips the lock once the manager exists, and the
        // inner check stops two threads that both saw null from creating two managers.
        if (componentManager == null) {
            Object lock;
            lock = this.componentManagerLock;
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void initializeComponentContext() {
        // Runs only once: later calls keep the first wrapper and flag even if super.getContext
        // changes.
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(context, this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // While detached, this returns null unless the fix flag was true at initialization. In
        // that case the stored wrapper is returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void inject() {
        if (!injected) {
            injected = true;
            // The generated component is cast to SessionComponent, and its graph supplies both
            // dependencies through providers.
            AppComponent appComponent = ((SessionComponent) generatedComponent()).graph;
            paymentRepository = (SubscriptionManager) appComponent.repositoryProvider.get();
            eventBus = (EventBus) appComponent.eventBusProvider.get();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper context = this.componentContext;
        // Rejects a second attach to a different activity: once componentContext exists, the
        // activity it wraps must be the new one.
        Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        View view = inflater.inflate(2131427387, group, false);
        // id is reassigned before each lookup, so the error at the end names the last id assigned.
        int id = 2131230836;
        Button firstButton = ViewBindings.findChildViewById(view, R.id.button_create_channel);
        if (firstButton != null) {
            id = 2131230841;
            Button secondButton = ViewBindings.findChildViewById(view, R.id.button_join_channel);
            if (secondButton != null) {
                id = 2131230844;
                Button thirdButton = ViewBindings.findChildViewById(view, R.id.button_menu);
                if (thirdButton != null) {
                    id = 2131230849;
                    Button fourthButton = ViewBindings.findChildViewById(view, R.id.button_premium);
                    if (fourthButton != null) {
                        id = 2131231001;
                        ImageView imageView = ViewBindings.findChildViewById(view, R.id.image_walkie_talkie);
                        if (imageView != null) {
                            binding = new HomeBinding((ConstraintLayout) view, firstButton, secondButton, thirdButton, fourthButton, imageView);
                            // Four listeners are attached, differing only by HomeClickListener
                            // index 0 to 3. The first goes directly on imageView and the rest
                            // through binding fields.
                            ErrorReporter.setOnClick(imageView, new HomeClickListener(this, 0));
                            HomeClickListener tertiaryListener = new HomeClickListener(this, 1);
                            ErrorReporter.setOnClick((Button) binding.tertiaryButton, tertiaryListener);
                            HomeClickListener primaryListener = new HomeClickListener(this, 2);
                            ErrorReporter.setOnClick((Button) binding.primaryButton, primaryListener);
                            HomeClickListener secondaryListener = new HomeClickListener(this, 3);
                            ErrorReporter.setOnClick((Button) binding.secondaryButton, secondaryListener);
                            SubscriptionManager repository = paymentRepository;
                            // Reached only if inject has not run. The helper throws, and throw
                            // null only satisfies the compiler.
                            if (repository == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("paymentRepository");
                                throw null;
                            }
                            HomeStateCollector stateCollector = new HomeStateCollector(this, null);
                            // Subscription state is collected only while the view is RESUMED and
                            // stops with the view's lifecycle scope, so each new view collects
                            // again.
                            Flow flow = FlowExtKt.flowWithLifecycle(FlowKt.onEach(repository.subscriptionState, stateCollector), getViewLifecycleOwner().getLifecycle(), Lifecycle.State.RESUMED);
                            LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
                            FlowKt.launchIn(flow, LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner));
                            EventBus bus = eventBus;
                            if (bus == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("eventBus");
                                throw null;
                            }
                            // Events are collected for the fragment's lifetime, not just its view
                            // (so once, not again for each new view)
                            if (!collectingEvents) {
                                collectingEvents = true;
                                HomeEffectCollector effectCollector = new HomeEffectCollector(this, null);
                                Flow eventFlow = FlowKt.onEach(bus.events, effectCollector);
                                Lifecycle lifecycle = getLifecycle();
                                // Tied to the fragment's own lifecycle and scope at CREATED, so
                                // events keep being handled while the view is destroyed and
                                // recreated, until the fragment itself is destroyed.
                                FlowKt.launchIn(FlowExtKt.flowWithLifecycle(eventFlow, lifecycle, Lifecycle.State.CREATED), LifecycleOwnerKt.getLifecycleScope(this));
                            }
                            ConstraintLayout root = (ConstraintLayout) binding.root;
                            return root;
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned with the Hilt context wrapper, so views inflated by this fragment
        // see the component context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Both services are stopped on every resume, whichever one is running. stopService on a
        // service that is not running has no effect.
        requireContext().stopService(new Intent(requireContext(), WalkieTalkieHostService.class));
        requireContext().stopService(new Intent(requireContext(), WalkieTalkieGuestService.class));
        Context context = requireContext();
        NotificationManagerCompat.from(context).cancel(1000);
    }

    @Override
    public final void onAttach(Context context) {
        // Does the same setup as the Activity overload, without its retained-fragment check. The
        // guards in initializeComponentContext and inject make a repeat harmless.
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
}
