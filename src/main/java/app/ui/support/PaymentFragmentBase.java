package app.ui.support;

import B4.n0_2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.core.P2pController;
import app.core.SubscriptionManager;
import app.di.AppComponent;
import app.di.SessionComponent;

import com.priretia.bluetoothlive.ui.walkietalkie.PaymentFragment;
import com.google.android.gms.internal.ads.Ad;

/**
 * Base for PaymentFragment. It sets up the component and context and injects subscriptionManager
 * and videoAd once.
 */
public abstract class PaymentFragmentBase extends app.ui2.BaseFragment implements Y5.b_2 {
    public W5.k componentContext;
    public boolean disableGetContextFix;
    public volatile W5.g_2 componentManager = null;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object a() {
        // The volatile field with a recheck under componentLock limits creation to one manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new W5.g_2(this);
                }
            }
        }
        return this.componentManager.a();
    }

    @Override
    public final Context getContext() {
        // Null is returned when detached unless disableGetContextFix is set. Otherwise the wrapper
        // is built on first use.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initComponentContext();
        return this.componentContext;
    }

    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return com.bumptech.glide.d_2.l(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initComponentContext() {
        if (this.componentContext == null) {
            W5.k contextWrapper = new W5.k(super.getContext(), this);
            this.componentContext = contextWrapper;
            // Computed from the unwrapped context at the moment the wrapper is created.
            this.disableGetContextFix = U3.b_2.v(super.getContext());
        }
    }

    public final void inject() {
        if (this.injected) {
            return;
        }
        // Setting the flag first keeps a second onAttach from building another Ad.
        this.injected = true;
        PaymentFragment paymentFragment = (PaymentFragment) this;
        SessionComponent sessionComponent = (SessionComponent) ((PaymentFragmentComponent) a());
        AppComponent appComponent = sessionComponent.graph;
        paymentFragment.subscriptionManager = (SubscriptionManager) appComponent.repositoryProvider.get();
        // The Ad is built from the wifi service and its own repositoryProvider.get() result.
        // Whether that matches subscriptionManager depends on the provider.
        paymentFragment.videoAd = new Ad((P2pController) appComponent.wifiServiceProvider.get(), (SubscriptionManager) appComponent.repositoryProvider.get());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        W5.k wrapper = this.componentContext;
        // Fails if an existing wrapper belongs to a different activity than the one attaching.
        n0_2.a(wrapper == null || W5.g_2.d(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The inflater clone uses the component wrapper so views match getContext.
        return inflater.cloneInContext(new W5.k(inflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        inject();
    }
}
