/*
 * Holds one MapsActivity reference, fixed at construction, for code that needs to pass the
 * activity along.
 */
package app.map.helpers;

import com.priretia.bluetoothlive.ui.map.MapsActivity;

public final class MapsActivityHolder {
    public final MapsActivity activity;
    public MapsActivityHolder(MapsActivity activity) {
        this.activity = activity;
    }
}
