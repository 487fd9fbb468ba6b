package app.core;

import android.location.Location;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;

import kotlinx.coroutines.channels.ProducerScope;

/**
 * Holds one source value. Instances are what TaskLambda action 0 registers as the listener.
 */
public final class StateHolder extends LocationCallback {

    public final ProducerScope source;

    public StateHolder(ProducerScope t) {
        this.source = t;
    }

    /** Sends the newest location of each update into the producer (dropped if it has no room). */
    @Override
    public void onLocationResult(LocationResult result) {
        Location location = result.getLastLocation();
        if (location != null) {
            ChannelSends.trySendFrom(this.source, location);
        }
    }
}
