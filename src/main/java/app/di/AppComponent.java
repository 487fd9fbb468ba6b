package app.di;

import modules.ComponentModule;
import components.ServiceComponent;
import managers.ComponentInjector;
import managers.ComponentRegistry;
import generated.GeneratedComponent;
import providers.ProviderFactory;

import inject.ProviderRef;

/**
 * Application-wide graph. Each provider field wraps one ServiceProvider index.
 */
public final class AppComponent implements ApplicationComponent, ServiceComponent, ComponentRegistry, ComponentInjector, GeneratedComponent {
    public final ComponentModule component;
    public final ProviderRef eventBusProvider;
    public final ProviderRef wifiP2pManagerProvider;
    public final ProviderRef channelProvider;
    public final ProviderRef wifiManagerProvider;
    public final ProviderRef connectivityManagerProvider;
    public final ProviderRef packetStoreProvider;
    public final ProviderRef wifiServiceProvider;
    public final ProviderRef deviceStoreProvider;
    public final ProviderRef billingProvider;
    public final ProviderRef repositoryProvider;
    public final ProviderRef sessionProvider;
    public final ProviderRef packetCourierProvider;
    public final AppComponent self = this;


    public AppComponent(ComponentModule componentModule) {
        this.component = componentModule;
        // The indices do not follow field order: wifiServiceProvider is 1, packetStoreProvider 6,
        // deviceStoreProvider 7, repositoryProvider 8, sessionProvider 10, and
        // packetCourierProvider 11.
        this.eventBusProvider = ProviderFactory.create(new ServiceProvider(this, 0));
        this.wifiP2pManagerProvider = ProviderFactory.create(new ServiceProvider(this, 2));
        this.channelProvider = ProviderFactory.create(new ServiceProvider(this, 3));
        this.wifiManagerProvider = ProviderFactory.create(new ServiceProvider(this, 4));
        this.connectivityManagerProvider = ProviderFactory.create(new ServiceProvider(this, 5));
        this.packetStoreProvider = ProviderFactory.create(new ServiceProvider(this, 6));
        // Index 1 reads providers 2 to 6 through this graph, so those fields are assigned first.
        this.wifiServiceProvider = ProviderFactory.create(new ServiceProvider(this, 1));
        this.deviceStoreProvider = ProviderFactory.create(new ServiceProvider(this, 7));
        // Index 8 reads billingProvider, which is assigned before repositoryProvider.
        this.billingProvider = ProviderFactory.create(new ServiceProvider(this, 9));
        this.repositoryProvider = ProviderFactory.create(new ServiceProvider(this, 8));
        this.sessionProvider = ProviderFactory.create(new ServiceProvider(this, 10));
        this.packetCourierProvider = ProviderFactory.create(new ServiceProvider(this, 11));
    }
}
