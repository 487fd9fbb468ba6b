/*
 * Hilt wiring base for WalkieTalkieFragment, extending the plain androidx Fragment rather than
 * app.ui2.BaseFragment. It lazily creates a FragmentComponentManager and wraps the host context
 * for getContext and inflated views. On attach it sets eventBus from the application graph once.
 * Both onAttach overloads call initComponentContext and then inject, and the injected flag stops a
 * second injection.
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

import app.core.EventBus;
import app.di.SessionComponent;

import com.priretia.bluetoothlive.ui.walkietalkie.WalkieTalkieFragment;

import androidx.fragment.app.Fragment;

public abstract class WalkieTalkieFragmentBase extends Fragment implements GeneratedComponentManager {
    public ContextWrapper componentContext;
    public boolean disableGetContextFix;
    public volatile FragmentComponentManager componentManager = null;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: only one manager is ever stored, and after creation the volatile
        // read avoids taking the lock.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public final void initComponentContext() {
        // Only the first call builds the wrapper and reads the fix flag; later calls leave both as
        // they are.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Null is returned while there is no base context and the fix flag is unset. Otherwise the
        // wrapper is built on demand, or the earlier one is returned.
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

    public final void inject() {
        if (this.injected) {
            return;
        }
        // The flag is set before the lookup. The component must implement both
        // WalkieTalkieFragmentEntryPoint and SessionComponent, or the next statement throws
        // ClassCastException.
        this.injected = true;
        ((WalkieTalkieFragment) this).eventBus = (EventBus) ((SessionComponent) ((WalkieTalkieFragmentEntryPoint) generatedComponent())).graph.eventBusProvider.get();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.componentContext;
        // Once a wrapper exists, attaching to another activity fails this check.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Inflated views get the component wrapper through the cloned inflater.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        inject();
    }
}
