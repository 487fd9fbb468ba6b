package app.di;

import managers.ComponentBuilder;
import managers.ComponentFactory;
import generated.GeneratedComponent;
import providers.ProviderFactory;

import inject.ProviderRef;

public final class RepositoryModule implements ComponentBuilder, ComponentFactory, GeneratedComponent {
    public final AppComponent graph;
    public final ProviderRef provider;
    public final RepositoryModule self = this;

    public RepositoryModule(AppComponent appComponent) {
        this.graph = appComponent;
        // Only index 0 is wired here, so this provider yields ViewModelCleaner instances.
        this.provider = ProviderFactory.create(new ModuleProvider(0));
    }
}
