package app.ui.support;

import B4.n0_2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.core.EventBus;
import app.di.SessionComponent;

import com.priretia.bluetoothlive.ui.walkietalkie.WalkieTalkieFragment;

import androidx.fragment.app.Fragment;

/**
 * Base for WalkieTalkieFragment that extends Fragment directly. It sets up the component and
 * context and injects eventBus once.
 */
public abstract class WalkieTalkieFragmentBase extends Fragment implements Y5.b_2 {
    public W5.k componentContext;
    public boolean disableGetContextFix;
    public volatile W5.g_2 componentManager = null;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object a() {
        // Double-checked creation under componentLock. The volatile field makes the first check
        // see a fully built manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new W5.g_2(this);
                }
            }
        }
        return this.componentManager.a();
    }

    public final void initComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = new W5.k(super.getContext(), this);
            // The flag is taken from the unwrapped host context when the wrapper is first made.
            this.disableGetContextFix = U3.b_2.v(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null when detached unless disableGetContextFix is set. Otherwise it returns the
        // lazily built wrapper.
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

    public final void inject() {
        if (this.injected) {
            return;
        }
        // The flag is set before the lookup, so only the first attach injects.
        this.injected = true;
        ((WalkieTalkieFragment) this).eventBus = (EventBus) ((SessionComponent) ((WalkieTalkieFragmentEntryPoint) a())).graph.eventBusProvider.get();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        W5.k wrapper = this.componentContext;
        // Fails on a re-attach to an activity different from the wrapper's.
        n0_2.a(wrapper == null || W5.g_2.d(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Inflated views get the component wrapper as context.
        return inflater.cloneInContext(new W5.k(inflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        inject();
    }
}
