/*
 * Service-level component that keeps a reference to the application graph and implements the host
 * and guest holder interfaces, adding no members of its own.
 */
package app.di;

import audio.GuestComponentHolder;
import audio.HostComponentHolder;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;

public final class DeviceComponent implements HostComponentHolder, GuestComponentHolder, ServiceComponent, GeneratedComponent {
    public final AppComponent graph;


    public DeviceComponent(AppComponent appComponent) {
        this.graph = appComponent;
    }
}
