/*
 * Hilt wiring base for ChannelJoinersFragment. It lazily builds a FragmentComponentManager and
 * wraps the host context, so that getContext and inflated views see the component context. On
 * attach it fills the settingsRepository field once. Both onAttach overloads call
 * initComponentContext and then inject, and the injected flag turns every later inject call into a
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

import app.core.SettingsStore;
import app.di.SessionComponent;

import com.priretia.bluetoothlive.ui.walkietalkie.ChannelJoinersFragment;

public abstract class ChannelJoinersFragmentBase extends app.ui2.BaseFragment implements GeneratedComponentManager {
    public ContextWrapper componentContext;
    public boolean disableGetContextFix;
    public volatile FragmentComponentManager componentManager = null;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets later calls skip the lock, and the
        // second null check inside the lock stops two threads from each creating a manager.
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
        // With no base context and the fix flag unset, null is returned instead of a wrapper. With
        // the flag set, a wrapper built earlier keeps being returned after the base context
        // becomes null.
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
        // Builds the wrapper only once. Later calls keep the first wrapper and the fix flag that
        // was read from the base context at that moment.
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
        // The flag is set before the lookup, so a throwing cast or provider is not retried on a
        // later attach. The component must implement both ChannelJoinersFragmentComponent and
        // SessionComponent, or the next statement throws ClassCastException.
        this.injected = true;
        ((ChannelJoinersFragment) this).settingsRepository = (SettingsStore) ((SessionComponent) ((ChannelJoinersFragmentComponent) generatedComponent())).graph.packetStoreProvider.get();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.componentContext;
        // This check fails if a wrapper already exists for a different activity, so reattaching
        // the same instance to a new activity is rejected rather than reusing the old component.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater into a component wrapper gives views inflated through it the
        // wrapped context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        inject();
    }
}
