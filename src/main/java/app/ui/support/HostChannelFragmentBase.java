/*
 * Hilt wiring base for HostChannelFragment. It lazily creates a FragmentComponentManager under a
 * lock and wraps the host context for getContext and for inflated views. It also runs a one-time
 * attach step guarded by the injected flag. Unlike the other fragment bases here it has no inject
 * method; each onAttach overload repeats the guarded block inline after initComponentContext.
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

import com.priretia.bluetoothlive.ui.walkietalkie.HostChannelFragment;

public abstract class HostChannelFragmentBase extends app.ui2.BaseFragment implements GeneratedComponentManager {
    public ContextWrapper componentContext;
    public boolean disableGetContextFix;
    public volatile FragmentComponentManager componentManager = null;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on a volatile field: only the first caller, or callers racing
        // with it, take the lock, and the inner check lets just one of them create the manager.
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
        // Returns null while there is no base context unless the fix flag is set. In that case, a
        // wrapper built earlier keeps being returned even after the base context is gone.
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
        // Runs only once. Later calls keep the first wrapper and the fix flag read from the base
        // context at that time.
        if (this.componentContext == null) {
            ContextWrapper contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.componentContext = contextWrapper;
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.componentContext;
        // Rejects an attach to a different activity once a wrapper exists, since the wrapper and
        // component are tied to the first activity.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        if (this.injected) {
            return;
        }
        // Set before the component lookup, so the block runs at most once per instance even if a
        // later step throws. The lookup also creates the component manager on first attach.
        this.injected = true;
        // HostChannelFragment has no fields to inject; only the component and fragment types are checked.
        HostChannelFragmentComponent component = (HostChannelFragmentComponent) generatedComponent();
        HostChannelFragment fragment = (HostChannelFragment) this;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater into a component wrapper gives inflated views the wrapped context
        // rather than the raw host context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        if (this.injected) {
            return;
        }
        // Same guard as the Activity overload, so whichever overload runs first does the one-time
        // lookup and the other returns early.
        this.injected = true;
        // HostChannelFragment has no fields to inject; only the component and fragment types are checked.
        HostChannelFragmentComponent component = (HostChannelFragmentComponent) generatedComponent();
        HostChannelFragment fragment = (HostChannelFragment) this;
    }
}
