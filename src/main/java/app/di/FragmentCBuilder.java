/*
 * Carries three enclosing components: the application graph, the retained RepositoryModule and the
 * activity's ServiceBundleFactory. It takes the fragment through a chained setter, and build hands
 * all three parents to a new SessionComponent.
 */
package app.di;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;

/**
 * Builds the fragment component (SessionComponent) inside an activity component.
 */
public final class FragmentCBuilder implements FragmentComponentBuilder {
    public final AppComponent graph;
    public final RepositoryModule retained;
    /**
     * The activity component this fragment scope sits under, set once at construction.
     */
    public final ServiceBundleFactory activityComponent;
    public Fragment fragment;

    public FragmentCBuilder(AppComponent graph, RepositoryModule retained, ServiceBundleFactory activityComponent) {
        this.graph = graph;
        this.retained = retained;
        this.activityComponent = activityComponent;
    }

    @Override
    public FragmentComponentBuilder fragment(Fragment fragment) {
        this.fragment = fragment;
        return this;
    }

    @Override
    public FragmentComponent build() {
        return new SessionComponent(this.graph, this.retained, this.activityComponent);
    }
}
