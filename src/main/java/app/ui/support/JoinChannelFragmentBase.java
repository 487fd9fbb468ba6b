package app.ui.support;

import B4.n0_2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.di.AppComponent;
import app.di.SessionComponent;
import app.core.P2pController;
import app.core.PeerRepository;

import com.priretia.bluetoothlive.ui.walkietalkie.JoinChannelFragment;

/**
 * Base for JoinChannelFragment. It sets up the component and context and injects joinerAdapter and
 * footerAdapter once.
 */
public abstract class JoinChannelFragmentBase extends app.ui2.BaseFragment implements Y5.b_2 {
    public W5.k componentContext;
    public boolean disableGetContextFix;
    public volatile W5.g_2 componentManager = null;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object a() {
        // Double-checked locking on componentLock with a volatile field creates a single component
        // manager.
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
        // Detached fragments return null here unless disableGetContextFix is set. Otherwise the
        // wrapper is created on first call.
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
            // Set together with the wrapper and read from the unwrapped context.
            this.disableGetContextFix = U3.b_2.v(super.getContext());
        }
    }

    public final void inject() {
        if (this.injected) {
            return;
        }
        // Marking injected first makes later onAttach calls return early.
        this.injected = true;
        JoinChannelFragment joinChannelFragment = (JoinChannelFragment) this;
        SessionComponent sessionComponent = (SessionComponent) ((JoinChannelFragmentComponent) a());
        AppComponent appComponent = sessionComponent.graph;
        // joinerAdapter comes from wifiServiceProvider and footerAdapter from deviceStoreProvider,
        // both on the session's graph.
        joinChannelFragment.joinerAdapter = (P2pController) appComponent.wifiServiceProvider.get();
        joinChannelFragment.footerAdapter = (PeerRepository) appComponent.deviceStoreProvider.get();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        W5.k wrapper = this.componentContext;
        // Checks that a retained wrapper still belongs to the activity now attaching.
        n0_2.a(wrapper == null || W5.g_2.d(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned around the component wrapper to match getContext.
        return inflater.cloneInContext(new W5.k(inflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        inject();
    }
}
