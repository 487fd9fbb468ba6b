/*
 * Hilt wiring base for JoinChannelFragment. It lazily creates a FragmentComponentManager and wraps
 * the host context for getContext and inflated views. On attach it fills networkRepository and
 * locationRepository from the application graph once. Each onAttach overload calls
 * initComponentContext and then inject, and the injected flag makes every call after the first a
 * no-op.
 */
package app.ui.support;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import android.content.ContextWrapper;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.di.AppComponent;
import app.di.SessionComponent;
import app.core.P2pController;
import app.core.PeerRepository;

import com.priretia.bluetoothlive.ui.walkietalkie.JoinChannelFragment;

public abstract class JoinChannelFragmentBase extends app.ui2.BaseFragment implements GeneratedComponentManager {
    public ContextWrapper componentContext;
    public boolean disableGetContextFix;
    public volatile FragmentComponentManager componentManager = null;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // The volatile field plus the second null check inside the lock make concurrent first
        // calls create a single manager, while later calls skip the lock.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Null is returned while there is no base context and the fix flag is unset. Otherwise the
        // wrapper is built on demand, or the one built earlier is returned.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initComponentContext();
        return this.componentContext;
    }

    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initComponentContext() {
        // Only the first call builds the wrapper and reads the fix flag; later calls change
        // nothing.
        if (this.componentContext == null) {
            ContextWrapper contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.componentContext = contextWrapper;
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void inject() {
        if (this.injected) {
            return;
        }
        // The flag is set before any lookup, so a failure below is not retried on the next attach.
        this.injected = true;
        JoinChannelFragment joinChannelFragment = (JoinChannelFragment) this;
        // The component must implement both JoinChannelFragmentComponent and SessionComponent, or
        // this line throws ClassCastException. Its graph then supplies both providers.
        SessionComponent sessionComponent = (SessionComponent) ((JoinChannelFragmentComponent) generatedComponent());
        AppComponent appComponent = sessionComponent.graph;
        // Each provider result is cast to the field's type, so a provider yielding another type
        // throws ClassCastException here and leaves any later field unset.
        joinChannelFragment.networkRepository = (P2pController) appComponent.wifiServiceProvider.get();
        joinChannelFragment.locationRepository = (PeerRepository) appComponent.deviceStoreProvider.get();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.componentContext;
        // Fails if a wrapper already exists for a different activity, which keeps one component
        // from spanning two activities.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated through the cloned inflater see the component wrapper as their context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        inject();
    }
}
