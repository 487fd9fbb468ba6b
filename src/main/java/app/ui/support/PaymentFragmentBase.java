/*
 * Hilt wiring base for PaymentFragment. It lazily creates a FragmentComponentManager and wraps the
 * host context for getContext and inflated views. On attach it sets paymentRepository and a new
 * VideoAdUseCase, built from the P2pController and SubscriptionManager providers, once per
 * instance. Each onAttach overload runs initComponentContext before inject.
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
import app.core.SubscriptionManager;
import app.di.AppComponent;
import app.di.SessionComponent;

import com.priretia.bluetoothlive.ui.walkietalkie.PaymentFragment;
import app.p2p.VideoAdUseCase;

public abstract class PaymentFragmentBase extends app.ui2.BaseFragment implements GeneratedComponentManager {
    public ContextWrapper componentContext;
    public boolean disableGetContextFix;
    public volatile FragmentComponentManager componentManager = null;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // The volatile field with a second null check under the lock makes concurrent first calls
        // agree on one manager, while later calls skip locking.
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
        // Returns null when there is no base context and the fix flag is unset. When the flag is
        // set, the wrapper from an earlier call is still returned.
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
        // Builds the wrapper and reads the fix flag only on the first call.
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
        // Setting the flag first means a failing provider or cast below is not attempted again on
        // a later attach.
        this.injected = true;
        PaymentFragment paymentFragment = (PaymentFragment) this;
        // The component must implement both PaymentFragmentComponent and SessionComponent, or this
        // throws ClassCastException.
        SessionComponent sessionComponent = (SessionComponent) ((PaymentFragmentComponent) generatedComponent());
        AppComponent appComponent = sessionComponent.graph;
        paymentFragment.paymentRepository = (SubscriptionManager) appComponent.repositoryProvider.get();
        // repositoryProvider is queried a second time for the use case, so whether the use case
        // shares the paymentRepository instance depends on that provider.
        paymentFragment.videoAd = new VideoAdUseCase((P2pController) appComponent.wifiServiceProvider.get(), (SubscriptionManager) appComponent.repositoryProvider.get());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.componentContext;
        // Rejects attaching to a different activity once a wrapper exists.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater uses the component wrapper, so inflated views get that context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        inject();
    }
}
