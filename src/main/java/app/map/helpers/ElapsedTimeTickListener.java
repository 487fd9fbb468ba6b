/*
 * Replaces a chronometer's text with whole seconds since its base, so a base of 10000 and a clock
 * of 73500 display "63".
 */
package app.map.helpers;

import android.os.SystemClock;
import android.widget.Chronometer;

public final class ElapsedTimeTickListener implements Chronometer.OnChronometerTickListener {
    public ElapsedTimeTickListener() {
    }

    @Override
    public final void onChronometerTick(Chronometer time) {
        time.setText(String.valueOf((SystemClock.elapsedRealtime() - time.getBase()) / 1000));
    }
}
