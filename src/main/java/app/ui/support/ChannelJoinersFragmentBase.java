package app.ui.support;

import B4.n0_2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.core.SettingsStore;
import app.di.SessionComponent;

import com.priretia.bluetoothlive.ui.walkietalkie.ChannelJoinersFragment;

/**
 * Base for ChannelJoinersFragment. It builds the component, wraps the context and injects
 * settingsRepository once.
 */
public abstract class ChannelJoinersFragmentBase extends app.ui2.BaseFragment implements Y5.b_2 {
    public W5.k componentContext;
    public boolean disableGetContextFix;
    public volatile W5.g_2 componentManager = null;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object a() {
        // Double-checked locking. Because componentManager is volatile, the second null check
        // under componentLock creates it once across threads.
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
        // With no host context this returns null unless disableGetContextFix is set. Otherwise the
        // wrapper is built on first use.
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
            // The flag is read from the plain host context, not the wrapper.
            this.disableGetContextFix = U3.b_2.v(super.getContext());
        }
    }

    public final void inject() {
        if (this.injected) {
            return;
        }
        // The flag is set before the lookup, so a second onAttach skips injection.
        this.injected = true;
        ((ChannelJoinersFragment) this).settingsRepository = (SettingsStore) ((SessionComponent) ((ChannelJoinersFragmentComponent) a())).graph.packetStoreProvider.get();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        W5.k wrapper = this.componentContext;
        // A re-attach must reach the same activity as the stored wrapper, or this check fails.
        n0_2.a(wrapper == null || W5.g_2.d(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned around the component wrapper, so inflated views see the same
        // context as getContext.
        return inflater.cloneInContext(new W5.k(inflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        inject();
    }
}
