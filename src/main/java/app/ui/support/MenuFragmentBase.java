package app.ui.support;

import B4.n0_2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.core.P2pController;
import app.di.SessionComponent;
import app.presentation.MenuPresenter;

import com.priretia.bluetoothlive.ui.walkietalkie.MenuFragment;

/**
 * Base for MenuFragment. It sets up the component and context and builds its presenter once.
 */
public abstract class MenuFragmentBase extends app.ui2.BaseFragment implements Y5.b_2 {
    public W5.k componentContext;
    public boolean disableGetContextFix;
    public volatile W5.g_2 componentManager = null;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object a() {
        // componentManager is volatile, so this double check under componentLock creates it a
        // single time.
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
        // A detached fragment returns null unless disableGetContextFix is set. Otherwise the
        // wrapper is created lazily.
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
            // Derived from the unwrapped context when the wrapper is first built.
            this.disableGetContextFix = U3.b_2.v(super.getContext());
        }
    }

    public final void inject() {
        if (this.injected) {
            return;
        }
        // The flag is set before work starts, so repeated attaches do not build another presenter.
        this.injected = true;
        MenuFragment menuFragment = (MenuFragment) this;
        SessionComponent sessionComponent = (SessionComponent) ((MenuFragmentComponent) a());
        // Each injection creates a new MenuPresenter around the wifi service from the session
        // graph.
        menuFragment.presenter = new MenuPresenter((P2pController) sessionComponent.graph.wifiServiceProvider.get());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        W5.k wrapper = this.componentContext;
        // Rejects a second attach to a different activity while an old wrapper is kept.
        n0_2.a(wrapper == null || W5.g_2.d(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Inflated views receive the component wrapper as their context.
        return inflater.cloneInContext(new W5.k(inflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        inject();
    }
}
