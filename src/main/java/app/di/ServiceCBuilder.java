/*
 * Needs only the application graph, since a service scope has no retained or activity parent; the
 * service comes in through a chained setter, and build creates a new DeviceComponent from the
 * graph.
 */
package app.di;

import android.app.Service;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;

/**
 * Builds the service component (DeviceComponent) for one service.
 */
public final class ServiceCBuilder implements ServiceComponentBuilder {
    public final AppComponent graph;
    public Service service;

    public ServiceCBuilder(AppComponent graph) {
        this.graph = graph;
    }

    @Override
    public ServiceComponentBuilder service(Service service) {
        this.service = service;
        return this;
    }

    @Override
    public ServiceComponent build() {
        return new DeviceComponent(this.graph);
    }
}
