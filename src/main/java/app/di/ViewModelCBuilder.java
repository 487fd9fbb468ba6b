/*
 * Holds the application graph and the retained RepositoryModule and takes the view model's
 * SavedStateHandle and ViewModelLifecycle through two chained setters. On build it returns a new
 * ServiceBundleFactory from the graph and the retained component, built the same way as in
 * ActivityCBuilder.
 */
package app.di;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

/**
 * Builds the view-model component. ServiceBundleFactory serves as the view-model component too.
 */
public final class ViewModelCBuilder implements ViewModelComponentBuilder {
    public final AppComponent graph;
    public final RepositoryModule retained;
    public SavedStateHandle savedStateHandle;
    public ViewModelLifecycle viewModelLifecycle;

    public ViewModelCBuilder(AppComponent graph, RepositoryModule retained) {
        this.graph = graph;
        this.retained = retained;
    }

    @Override
    public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
        this.savedStateHandle = handle;
        return this;
    }

    @Override
    public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
        this.viewModelLifecycle = lifecycle;
        return this;
    }

    @Override
    public ViewModelComponent build() {
        // Each build makes its own ServiceBundleFactory, so a view model's component is a separate
        // instance from its activity's, though both come from a RepositoryModule.
        return new ServiceBundleFactory(this.graph, this.retained);
    }
}
