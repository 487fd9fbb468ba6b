package app.di;

import audio.AudioComponent;
import audio.AudioEntryPoint;

import generated.GeneratedComponent;

/**
 * Audio component that holds only the application graph.
 */
public final class DeviceComponent implements AudioEntryPoint, AudioComponent, GeneratedComponent {
    public final AppComponent graph;


    public DeviceComponent(AppComponent appComponent) {
        this.graph = appComponent;
    }
}
