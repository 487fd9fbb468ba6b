/*
 * Base Application that owns the Hilt component manager and builds the application component once
 * in onCreate, before calling the platform onCreate.
 */
package app.di;

import android.app.Application;

import com.priretia.bluetoothlive.LuckieTalkieApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import suppliers.IdProvider;

public abstract class BaseApplication extends Application implements GeneratedComponentManagerHolder {
    public boolean injected = false;
    /**
     * Component creation is delegated to this manager, which is constructed with an IdProvider
     * over this application.
     */
    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new IdProvider(this, 10));

    @Override
    public final ApplicationComponentManager componentManager() {
        return this.componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        // Builds the application component once, before the application starts.
        if (!this.injected) {
            this.injected = true;
            ApplicationComponent applicationComponent = (ApplicationComponent) this.componentManager.generatedComponent();
            // The cast requires the running subclass to be LuckieTalkieApplication; any other
            // subclass gets a ClassCastException here.
            LuckieTalkieApplication application = (LuckieTalkieApplication) this;
            // Calling getClass throws if the component is null; its result is not used.
            applicationComponent.getClass();
        }
        super.onCreate();
    }
}
