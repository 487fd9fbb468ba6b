/*
 * Activity-retained component that keeps the application graph, provides one retained lifecycle
 * per instance and creates activity-component builders carrying both itself and the graph.
 */
package app.di;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class RepositoryModule implements ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, ActivityRetainedComponent, GeneratedComponent {
    public final AppComponent graph;
    public final Provider provider;
    public final RepositoryModule self = this;

    public RepositoryModule(AppComponent appComponent) {
        this.graph = appComponent;
        // Only index 0 is wired here, so this provider yields the retained lifecycle.
        this.provider = DoubleCheck.provider(new ModuleProvider(0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
        // Each activity builder receives both the graph and this retained component, so activities
        // under it share its lifecycle provider.
        return new ActivityCBuilder(this.graph, this);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        // DoubleCheck makes repeated calls return the same lifecycle object for this component.
        return (ActivityRetainedLifecycle) this.provider.get();
    }
}
