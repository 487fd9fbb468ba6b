/*
 * Holds the application-wide dependency graph: the application context module and one provider per
 * shared service. It also hands out builders for activity-retained and service components that
 * receive this graph. Each provider is a ServiceProvider with a fixed index, wrapped in
 * DoubleCheck so that its object is created on the first get and reused afterwards. Providers read
 * one another through this graph, so a service can depend on others without an explicit build
 * order.
 */
package app.di;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;

import java.util.Collections;
import java.util.Set;

import javax.inject.Provider;

public final class AppComponent implements ApplicationComponent, ServiceComponentManager.ServiceComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, FragmentGetContextFix.FragmentGetContextFixEntryPoint, GeneratedComponent {
    /**
     * Source of the application Context that ServiceProvider reads in every case except 0.
     */
    public final ApplicationContextModule component;
    public final Provider eventBusProvider;
    public final Provider wifiP2pManagerProvider;
    public final Provider channelProvider;
    public final Provider wifiManagerProvider;
    public final Provider connectivityManagerProvider;
    public final Provider packetStoreProvider;
    public final Provider wifiServiceProvider;
    public final Provider deviceStoreProvider;
    public final Provider billingProvider;
    public final Provider repositoryProvider;
    public final Provider sessionProvider;
    public final Provider packetCourierProvider;
    public final AppComponent self = this;


    public AppComponent(ApplicationContextModule componentModule) {
        this.component = componentModule;
        // Each index picks a case in ServiceProvider.get, and the indices do not follow field
        // order. Assignment order does not matter because DoubleCheck defers creation until get,
        // and by then every field is assigned.
        this.eventBusProvider = DoubleCheck.provider(new ServiceProvider(this, 0));
        this.wifiP2pManagerProvider = DoubleCheck.provider(new ServiceProvider(this, 2));
        this.channelProvider = DoubleCheck.provider(new ServiceProvider(this, 3));
        this.wifiManagerProvider = DoubleCheck.provider(new ServiceProvider(this, 4));
        this.connectivityManagerProvider = DoubleCheck.provider(new ServiceProvider(this, 5));
        this.packetStoreProvider = DoubleCheck.provider(new ServiceProvider(this, 6));
        this.wifiServiceProvider = DoubleCheck.provider(new ServiceProvider(this, 1));
        this.deviceStoreProvider = DoubleCheck.provider(new ServiceProvider(this, 7));
        this.billingProvider = DoubleCheck.provider(new ServiceProvider(this, 9));
        this.repositoryProvider = DoubleCheck.provider(new ServiceProvider(this, 8));
        this.sessionProvider = DoubleCheck.provider(new ServiceProvider(this, 10));
        this.packetCourierProvider = DoubleCheck.provider(new ServiceProvider(this, 11));
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // Each call returns a new builder tied to this graph.
        return new ActivityRetainedCBuilder(this);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
        // Service components built from this builder share this graph's providers.
        return new ServiceCBuilder(this);
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
        // No module sets the flag, so fragments use the default context behaviour.
        return Collections.emptySet();
    }
}
