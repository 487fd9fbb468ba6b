/*
 * A coroutine step that maps a boolean onto the activity's wait dialog: true dismisses it and
 * false shows it. j builds a fresh instance through n, holding the value in Z$0. q applies it at
 * once and returns b6.k.a without suspending.
 */
package app.map.helpers;

import com.priretia.bluetoothlive.ui.map.MapsActivity;

public final class ToggleDialogCoroutine extends h6.g_2 implements o6.p_2 {
    public boolean Z$0;
    public final MapsActivity this$0;

    public ToggleDialogCoroutine(MapsActivity mapsActivity, f6.d_2 continuation) {
        super(2, continuation);
        this.this$0 = mapsActivity;
    }

    @Override
    public final Object j(Object obj, Object obj2) {
        return ((ToggleDialogCoroutine) n((f6.d_2) obj2, Boolean.valueOf(((Boolean) obj).booleanValue()))).q(b6.k.a);
    }

    @Override
    public final f6.d_2 n(f6.d_2 continuation, Object obj) {
        final ToggleDialogCoroutine toggleDialogCoroutine = new ToggleDialogCoroutine(this.this$0, continuation);
        // obj must be a Boolean; a null or any other type fails here.
        toggleDialogCoroutine.Z$0 = ((Boolean) obj).booleanValue();
        return toggleDialogCoroutine;
    }

    @Override
    public final Object q(Object obj) {
        g6.a_2 coroutineSingletons = g6.a_2.COROUTINE_SUSPENDED;
        h3.a_2.x(obj);
        boolean ready = this.Z$0;
        MapsActivity mapsActivity = this.this$0;
        // For example, false then true shows the dialog and then dismisses it.
        if (ready) {
            ((j.g_2) mapsActivity.waitDialog.getValue()).dismiss();
        } else if (!ready) {
            ((j.g_2) mapsActivity.waitDialog.getValue()).show();
        }
        return b6.k.a;
    }
}
