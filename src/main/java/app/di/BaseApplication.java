package app.di;

import android.app.Application;

import com.priretia.bluetoothlive.LuckieTalkieApplication;

import managers.ComponentHolder;
import suppliers.IdProvider;
import generated.GeneratedApplication;

public abstract class BaseApplication extends Application implements GeneratedApplication {
    public boolean injected = false;
    public final ComponentHolder componentManager = new ComponentHolder(new IdProvider(this, 10));

    @Override
    public final Object getGeneratedComponent() {
        return this.componentManager.getComponent();
    }

    @Override
    public void onCreate() {
        // Builds the application component once, before the application starts.
        if (!this.injected) {
            this.injected = true;
            // The casts require the manager's component to implement ApplicationComponent and this
            // object to be a LuckieTalkieApplication. Otherwise onCreate throws
            // ClassCastException.
            ApplicationComponent applicationComponent = (ApplicationComponent) this.componentManager.getComponent();
            LuckieTalkieApplication application = (LuckieTalkieApplication) this;
            applicationComponent.getClass();
        }
        super.onCreate();
    }
}
