/*
 * Hilt wiring base for MenuFragment. It lazily creates a FragmentComponentManager and wraps the
 * host context for getContext and inflated views. On attach it builds a CheckInternetUseCase
 * around the P2pController from the application graph and stores it in the fragment, once per
 * instance. Each onAttach overload runs initComponentContext and then inject.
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

import app.core.P2pController;
import app.di.SessionComponent;
import domain.CheckInternetUseCase;

import com.priretia.bluetoothlive.ui.walkietalkie.MenuFragment;

public abstract class MenuFragmentBase extends app.ui2.BaseFragment implements GeneratedComponentManager {
    public ContextWrapper componentContext;
    public boolean disableGetContextFix;
    public volatile FragmentComponentManager componentManager = null;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile read avoids the lock after creation, and the inner
        // check prevents a second manager when two threads race.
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
        // While there is no base context, null is returned unless the fix flag is set. With the
        // flag set, the earlier wrapper stays in use.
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
        // Executes its body once. The first wrapper and the fix flag read from the base context at
        // that moment are kept for the fragment's life.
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
        // Marked before the build, so at most one CheckInternetUseCase is made per fragment
        // instance and a throw is not retried.
        this.injected = true;
        MenuFragment menuFragment = (MenuFragment) this;
        // This cast requires the component to implement both MenuFragmentComponent and
        // SessionComponent; otherwise it throws ClassCastException.
        SessionComponent sessionComponent = (SessionComponent) ((MenuFragmentComponent) generatedComponent());
        menuFragment.checkInternetUseCase = new CheckInternetUseCase((P2pController) sessionComponent.graph.wifiServiceProvider.get());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.componentContext;
        // A second attach to a different activity fails this check once a wrapper exists.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The clone carries the component wrapper so that inflated views resolve against it.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        inject();
    }
}
