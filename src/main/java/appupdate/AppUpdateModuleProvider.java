/*
 * Provider that wires the in-app update objects together and serves one of two values, chosen by
 * kind. The module constructor builds a chain of singleton providers that starts from a
 * ContextProvider and keeps the last one. get with kind 0 checks the module's context and returns
 * a new ListenerRegistry. Any other kind returns the UpdateDispatcher from the wrapped provider
 * and rejects null.
 */
package appupdate;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Process;

import connection.Provider;
import connection.ProviderUtil;

import binding.DialogBinding;

import ids.IdProvider;

import inject.DependencyProvider;

import java.util.HashSet;
import java.util.Set;

public final class AppUpdateModuleProvider implements Provider {
    public final int kind;
    public final Provider provider;

    public AppUpdateModuleProvider(AppUpdateResourceLoader module) {
        // Kind 2 falls into get's default branch, so this instance returns whatever the stored
        // kind-1 provider yields.
        this.kind = 2;
        // Order matters here: each singleton wraps providers created on the lines above it, and
        // the last one, with kind 1, delegates to the DialogBinding provider.
        var contextProvider = new ContextProvider(module);
        Provider idProvider = ProviderUtil.singleton(new IdProvider(contextProvider, 22));
        Provider dependencyProvider = ProviderUtil.singleton(new DependencyProvider(contextProvider, 10, idProvider));
        Provider appUpdateMoudleProvider = ProviderUtil.singleton(new AppUpdateModuleProvider(contextProvider, 0));
        Provider dialogBindingProvider = ProviderUtil.singleton(new DialogBinding(dependencyProvider, appUpdateMoudleProvider, contextProvider, 16));
        this.provider = ProviderUtil.singleton(new AppUpdateModuleProvider(dialogBindingProvider, 1));
    }

    public AppUpdateModuleProvider(Provider provider, int kind) {
        this.kind = kind;
        this.provider = provider;
    }

    @Override
    public Object get() {
        switch (this.kind) {
            case 0:
                var contextProvider = (ContextProvider) this.provider;
                var moduleLoader = contextProvider.owner;
                Context context = moduleLoader.context;
                // Without a context on the module, this throws instead of returning null.
                if (context == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
                } else {
                    var builder = new StringBuilder();
                    builder.append("UID: [");
                    builder.append(Process.myUid());
                    builder.append("]  PID: [");
                    builder.append(Process.myPid());
                    builder.append("] ");
                    builder.append("AppUpdateListenerRegistry");

                    var intentFilter = new IntentFilter("com.google.android.play.core.install.ACTION_INSTALL_STATUS");
                    var listenerRegistry = new ListenerRegistry();

                    Set hashSet = new HashSet();
                    Context applicationContext = context.getApplicationContext();
                    return listenerRegistry;
                }
            default:
                // Delegates to the wrapped provider and casts the result; a null result throws
                // instead of being passed on.
                var updateDispatcher = (UpdateDispatcher) this.provider.get();
                if (updateDispatcher == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
                }
                return updateDispatcher;
        }
    }
}
