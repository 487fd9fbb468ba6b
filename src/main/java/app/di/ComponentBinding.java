/*
 * Component holding the application graph and implementing the call-component factory and
 * generated-component interfaces.
 */
package app.di;

import call.CallComponentFactory;

import generated.GeneratedComponent;

public final class ComponentBinding implements CallComponentFactory, GeneratedComponent {
    public final AppComponent graph;


    public ComponentBinding(AppComponent appComponent) {
        this.graph = appComponent;
    }
}
