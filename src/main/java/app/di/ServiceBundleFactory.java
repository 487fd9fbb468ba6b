package app.di;

import activity.ActivityComponent;
import call.CallComponent;
import app.core.P2pController;
import app.core.PeerRepository;
import app.core.SettingsStore;
import handshake.HandshakeComponent;
import handshake.HandshakeEntryPoint;
import map.MapComponent;
import viewmodel.ViewModelComponent;

import managers.ScopedComponent;
import managers.ScopedFactory;
import generated.GeneratedComponent;
import bundles.DependencyProvider;

/**
 * Component for several scopes. It reaches shared services through the application graph.
 */
public final class ServiceBundleFactory implements ActivityComponent, CallComponent, HandshakeComponent, HandshakeEntryPoint, MapComponent, ViewModelComponent, ScopedComponent, ScopedFactory, GeneratedComponent {
    public final RepositoryModule module;
    public final ServiceBundleFactory self = this;
    public final AppComponent graph;


    public ServiceBundleFactory(AppComponent appComponent, RepositoryModule repositoryModule) {
        this.graph = appComponent;
        this.module = repositoryModule;
    }


    public final DependencyProvider createBundle() {
        // Builds a new bundle on each call. The field names do not match the types:
        // deviceStoreProvider yields PeerRepository, wifiServiceProvider yields P2pController, and
        // packetStoreProvider yields SettingsStore.
        return new DependencyProvider((PeerRepository) this.graph.deviceStoreProvider.get(), (P2pController) this.graph.wifiServiceProvider.get(), (SettingsStore) this.graph.packetStoreProvider.get());
    }
}
