/*
 * Provider that returns the context held by an AppUpdateResourceLoader. It reads the context on
 * each get call, so a context set later is seen, and it throws NullPointerException while the
 * context is null.
 */
package appupdate;

import android.content.Context;

import connection.Provider;

public final class ContextProvider implements Provider {
    public final AppUpdateResourceLoader owner;

    public ContextProvider(AppUpdateResourceLoader module) {
        this.owner = module;
    }

    @Override
    public final Object get() {
        Context context = this.owner.context;
        if (context == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        } else {
            return context;
        }
    }
}
