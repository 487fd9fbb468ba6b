/*
 * Fragment-level component that implements the entry points of each listed fragment and hands
 * view-model factory lookup to its activity component. Fragments and their activity therefore
 * resolve view models through the same factory setup. It keeps the application graph and the
 * parent activity component.
 */
package app.di;

import app.ui.support.ChannelJoinersFragmentComponent;
import app.ui.support.HostChannelFragmentComponent;
import app.ui.support.JoinChannelFragmentComponent;
import app.ui.support.MenuFragmentComponent;
import app.ui.support.PaymentFragmentComponent;
import app.ui.support.WalkieTalkieFragmentEntryPoint;
import screens.HomeFragmentEntryPoint;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

public final class SessionComponent implements HomeFragmentEntryPoint, HostChannelFragmentComponent, JoinChannelFragmentComponent, ChannelJoinersFragmentComponent, MenuFragmentComponent, PaymentFragmentComponent, WalkieTalkieFragmentEntryPoint, FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, GeneratedComponent {
    public final AppComponent graph;
    public final ServiceBundleFactory module;


    public SessionComponent(AppComponent appComponent, RepositoryModule repositoryModule, ServiceBundleFactory serviceBundleFactory) {
        this.graph = appComponent;
        this.module = serviceBundleFactory;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Each call gets a new factory from the activity component, built with the same empty Hilt
        // view-model map.
        return this.module.getHiltInternalFactoryFactory();
    }
}
