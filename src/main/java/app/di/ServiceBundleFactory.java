/*
 * Activity-level component that supplies MainActivity's dependencies and service bundles from the
 * application graph, and builds fragment and view-model components. It keeps the application graph
 * and its retained parent module and passes both down to the builders it creates. Components below
 * it therefore share the same singleton providers.
 */
package app.di;

import dagger.hilt.android.components.ActivityComponent;
import app.core.P2pController;
import app.core.PeerRepository;
import app.core.SettingsStore;
import dagger.hilt.android.components.ViewModelComponent;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;
import bundles.DependencyProvider;

import ads.AdConsentUseCase;
import com.priretia.bluetoothlive.ui.MainActivity;

import java.util.Collections;

public final class ServiceBundleFactory implements ActivityComponent, ViewModelComponent, FragmentComponentManager.FragmentComponentBuilderEntryPoint, DefaultViewModelFactories.ActivityEntryPoint, GeneratedComponent {
    public final RepositoryModule module;
    public final ServiceBundleFactory self = this;
    public final AppComponent graph;


    public ServiceBundleFactory(AppComponent appComponent, RepositoryModule repositoryModule) {
        this.graph = appComponent;
        this.module = repositoryModule;
    }


    public final DependencyProvider createBundle() {
        // The field names don't match the types: deviceStoreProvider yields the PeerRepository,
        // wifiServiceProvider the P2pController and packetStoreProvider the SettingsStore, each as
        // the graph's single shared instance.
        return new DependencyProvider((PeerRepository) this.graph.deviceStoreProvider.get(), (P2pController) this.graph.wifiServiceProvider.get(), (SettingsStore) this.graph.packetStoreProvider.get());
    }

    /** Fills MainActivity's injected fields from the application graph. */
    public final void injectMainActivity(MainActivity activity) {
        activity.networkRepository = (P2pController) this.graph.wifiServiceProvider.get();
        activity.settingsRepository = (SettingsStore) this.graph.packetStoreProvider.get();
        // Unlike the other two fields, the consent use case is a new object on every injection.
        activity.adConsentUseCase = new AdConsentUseCase();
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
        // The fragment builder gets this component as well, so fragments reach activity-level
        // parts.
        return new FragmentCBuilder(this.graph, this.module, this);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // The app declares no Hilt view models, so every view model goes to the default factory.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(Collections.emptyMap(), new ViewModelCBuilder(this.graph, this.module));
    }
}
