/*
 * A coroutine step that maps an integer state onto the activity's progress dialog: 1 shows it, 2
 * dismisses it and any other value leaves it alone. j wraps the value in a new instance through n.
 * q then runs at once without suspending and returns b6.k.a.
 */
package app.map.helpers;

import com.priretia.bluetoothlive.ui.map.MapsActivity;

public final class ProgressDialogCoroutine extends h6.g_2 implements o6.p_2 {
    public int I$0;
    public final MapsActivity this$0;

    public ProgressDialogCoroutine(MapsActivity mapsActivity, f6.d_2 continuation) {
        super(2, continuation);
        this.this$0 = mapsActivity;
    }

    @Override
    public final Object j(Object obj, Object obj2) {
        return ((ProgressDialogCoroutine) n((f6.d_2) obj2, Integer.valueOf(((Number) obj).intValue()))).q(b6.k.a);
    }

    @Override
    public final f6.d_2 n(f6.d_2 continuation, Object obj) {
        final ProgressDialogCoroutine progressDialogCoroutine = new ProgressDialogCoroutine(this.this$0, continuation);
        // The Object must be a Number; its int value is stored for q.
        progressDialogCoroutine.I$0 = ((Number) obj).intValue();
        return progressDialogCoroutine;
    }

    @Override
    public final Object q(Object obj) {
        g6.a_2 coroutineSingletons = g6.a_2.COROUTINE_SUSPENDED;
        h3.a_2.x(obj);
        int state = this.I$0;
        MapsActivity mapsActivity = this.this$0;
        // For example, the sequence 1, 0, 2 shows the dialog, leaves it shown, then dismisses it.
        if (state != 1) {
            if (state == 2) {
                ((j.g_2) mapsActivity.progressDialog.getValue()).dismiss();
            }
        } else {
            ((j.g_2) mapsActivity.progressDialog.getValue()).show();
        }
        return b6.k.a;
    }
}
