/*
 * ViewModel for the map screen that keeps the settings store and the network repository in fields;
 * the subscription manager and event bus are only passed to p6.h_2.e at construction.
 */
package app.map.helpers;

import app.core.EventBus;
import app.core.NetworkRepository;
import app.core.SettingsStore;
import app.core.SubscriptionManager;

import androidx.lifecycle.ViewModel;

public final class MapsViewModel extends ViewModel {

    public final NetworkRepository networkRepository;

    public final SettingsStore settingsRepository;

    public MapsViewModel(SettingsStore settingsRepository, SubscriptionManager paymentRepository, EventBus eventBus, NetworkRepository networkRepository) {
        super();

        // All four arguments go through p6.h_2.e before any field is assigned.
        p6.h_2.e("settingsRepository", settingsRepository);
        p6.h_2.e("paymentRepository", paymentRepository);
        p6.h_2.e("eventBus", eventBus);
        p6.h_2.e("networkRepository", networkRepository);

        this.settingsRepository = settingsRepository;
        this.networkRepository = networkRepository;
    }
}
