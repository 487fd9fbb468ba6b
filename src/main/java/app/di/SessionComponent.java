package app.di;

import app.call.ComponentEntryPoint;
import ui.ChannelEntryPoint;
import ui.ContactEntryPoint;
import ui.HomeEntryPoint;
import ui.MapEntryPoint;
import ui.NavEntryPoint;
import ui.StatusEntryPoint;
import app.ui.support.WalkieTalkieFragmentEntryPoint;
import viewmodel.ViewModelRegistry;

import generated.GeneratedComponent;

/**
 * Entry point for the UI scopes. It keeps the application graph and the bundle factory.
 */
public final class SessionComponent implements ComponentEntryPoint, HomeEntryPoint, NavEntryPoint, StatusEntryPoint, MapEntryPoint, ContactEntryPoint, ChannelEntryPoint, WalkieTalkieFragmentEntryPoint, ViewModelRegistry, GeneratedComponent {
    public final AppComponent graph;
    public final ServiceBundleFactory module;


    public SessionComponent(AppComponent appComponent, RepositoryModule repositoryModule, ServiceBundleFactory serviceBundleFactory) {
        this.graph = appComponent;
        this.module = serviceBundleFactory;
    }
}
