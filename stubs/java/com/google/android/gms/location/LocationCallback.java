/*
 * STAND-IN for play-services-location's LocationCallback (see LocationServices.java): receives the
 * locations of FusedLocationProviderClient.requestLocationUpdates. Not the library's code.
 */
package com.google.android.gms.location;

/** Stand-in: override onLocationResult to receive updates. */
public abstract class LocationCallback {
    public void onLocationResult(LocationResult result) {
    }
}
