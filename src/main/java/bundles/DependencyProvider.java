/*
 * Groups three shared objects behind one reference so they can be handed on together; each field
 * is final and is set once in the constructor from the argument of the same name.
 */
package bundles;

import app.core.P2pController;
import app.core.PeerRepository;
import app.core.SettingsStore;

/**
 * The repositories that the view models of the activity component share.
 */
public final class DependencyProvider {
    public final PeerRepository locationRepository;
    public final P2pController networkController;
    public final SettingsStore settingsRepository;

    public DependencyProvider(PeerRepository locationRepository, P2pController networkController, SettingsStore settingsRepository) {
        this.locationRepository = locationRepository;
        this.networkController = networkController;
        this.settingsRepository = settingsRepository;
    }
}
