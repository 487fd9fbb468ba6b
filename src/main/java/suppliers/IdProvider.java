/*
 * Builds the root dependency graph on demand. For kind 10, get wraps the application in an
 * ApplicationContextModule and passes it to a new AppComponent; any other kind throws
 * AssertionError.
 */
package suppliers;

import android.app.Application;

import app.di.AppComponent;

import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

/**
 * Component supplier of the application. Kind 10 builds the application graph (AppComponent) on the
 * application's context.
 */
public final class IdProvider implements ComponentSupplier {
    public final Application application;
    public final int kind;

    public IdProvider(Application application, int kind) {
        this.application = application;
        this.kind = kind;
    }

    @Override
    public Object get() {
        switch (this.kind) {
            case 10:
                // Nothing is cached here, so each call returns a new component.
                return new AppComponent(new ApplicationContextModule(this.application));
            default:
                throw new AssertionError(this.kind);
        }
    }
}
