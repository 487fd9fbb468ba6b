/*
 * STAND-IN for play-services-location (com.google.android.gms.location), for runs without Google
 * Play services (Robolectric): the real fused location client needs the Play services app and
 * delivers nothing there. This one serves only what the app calls, from the platform
 * LocationManager (under Robolectric fed by ShadowLocationManager). Not the library's code.
 */
package com.google.android.gms.location;

import android.content.Context;

/** Stand-in: entry point of the fused location provider (see the file comment). */
public final class LocationServices {
    private LocationServices() {
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }
}
