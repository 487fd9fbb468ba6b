/*
 * Takes the application graph and the retained component at construction and the activity through
 * a chained setter, and on build returns a new ServiceBundleFactory made from the graph and the
 * retained component.
 */
package app.di;

import android.app.Activity;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

/**
 * Builds the activity component (ServiceBundleFactory) inside an activity-retained component.
 */
public final class ActivityCBuilder implements ActivityComponentBuilder {
    public final AppComponent graph;
    public final RepositoryModule retained;
    public Activity activity;

    public ActivityCBuilder(AppComponent graph, RepositoryModule retained) {
        this.graph = graph;
        this.retained = retained;
    }

    @Override
    public ActivityComponentBuilder activity(Activity activity) {
        // Returns this so the setter can be chained straight into build.
        this.activity = activity;
        return this;
    }

    @Override
    public ActivityComponent build() {
        return new ServiceBundleFactory(this.graph, this.retained);
    }
}
