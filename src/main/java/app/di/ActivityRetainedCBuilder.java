/*
 * Holds the application graph and takes a SavedStateHandleHolder through a chained setter; build
 * then wraps the graph in a new RepositoryModule, the retained component that the activity,
 * fragment and view-model builders here take.
 */
package app.di;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

/**
 * Builds the activity-retained component (RepositoryModule) for one activity's retained scope.
 */
public final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {
    public final AppComponent graph;
    public SavedStateHandleHolder savedStateHandleHolder;

    public ActivityRetainedCBuilder(AppComponent graph) {
        this.graph = graph;
    }

    @Override
    public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
        this.savedStateHandleHolder = holder;
        return this;
    }

    @Override
    public ActivityRetainedComponent build() {
        // Every call builds a separate RepositoryModule, so each retained scope gets its own
        // instance.
        return new RepositoryModule(this.graph);
    }
}
