/*
 * Closes the dialing activity when it receives true.
 */
package app.handshake;

import android.app.Activity;

import com.priretia.bluetoothlive.ui.handshake.DialingActivity;

public final class DialingFinisher extends h6.g_2 implements o6.p_2 {
    /**
     * Copied from the Boolean event by n. false leaves the activity open.
     */
    public boolean finishRequested;
    public final DialingActivity activity;

    public DialingFinisher(DialingActivity dialingActivity, f6.d_2 continuation) {
        super(2, continuation);
        this.activity = dialingActivity;
    }

    @Override
    public final Object j(Object obj, Object obj2) {
        // Unboxes and reboxes the Boolean before n stores it. A null event would fail here.
        DialingFinisher finisher = (DialingFinisher) n((f6.d_2) obj2, Boolean.valueOf(((Boolean) obj).booleanValue()));
        b6.k unit = b6.k.a;
        finisher.q(unit);
        return unit;
    }

    @Override
    public final f6.d_2 n(f6.d_2 continuation, Object obj) {
        DialingFinisher finisher = new DialingFinisher(this.activity, continuation);
        finisher.finishRequested = ((Boolean) obj).booleanValue();
        return finisher;
    }

    @Override
    public final Object q(Object obj) {
        g6.a_2 suspended = g6.a_2.COROUTINE_SUSPENDED;
        h3.a_2.x(obj);
        if (this.finishRequested) {
            Activity activity = this.activity;
            // The isFinishing check means a repeated true event does not call finish a second
            // time.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        return b6.k.a;
    }
}
