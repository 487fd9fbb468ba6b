/*
 * A coroutine step that reacts to ActionRequest values for MapsActivity. A DisplayMessage has its
 * content shown by SnackbarHelper in the activity's main container, and other requests are
 * ignored. j creates a fresh instance through n with the request in L$0. q handles it at once and
 * returns b6.k.a without suspending.
 */
package app.map.helpers;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.core.ActionRequest;
import app.core.DisplayMessage;
import app.ui.SnackbarHelper;

import com.priretia.bluetoothlive.ui.map.MapsActivity;
import com.google.android.gms.internal.ads.Ad;

import java.util.ArrayList;

public final class ResultSnackbarCoroutine extends h6.g_2 implements o6.p_2 {
    public Object L$0;
    public final MapsActivity this$0;

    public ResultSnackbarCoroutine(MapsActivity mapsActivity, f6.d_2 continuation) {
        super(2, continuation);
        this.this$0 = mapsActivity;
    }

    @Override
    public final Object j(Object obj, Object obj2) {
        return ((ResultSnackbarCoroutine) n((f6.d_2) obj2, (ActionRequest) obj)).q(b6.k.a);
    }

    @Override
    public final f6.d_2 n(f6.d_2 continuation, Object obj) {
        final ResultSnackbarCoroutine resultSnackbarCoroutine = new ResultSnackbarCoroutine(this.this$0, continuation);
        resultSnackbarCoroutine.L$0 = obj;
        return resultSnackbarCoroutine;
    }

    @Override
    public final Object q(Object obj) {
        g6.a_2 coroutineSingletons = g6.a_2.COROUTINE_SUSPENDED;
        h3.a_2.x(obj);
        // L$0 was set by n from the value handed to j, so it must be an ActionRequest or the cast
        // fails.
        ActionRequest request = (ActionRequest) this.L$0;
        // Only DisplayMessage carries text to show; any other request type skips straight to the
        // return.
        if (request instanceof DisplayMessage) {
            ArrayList arrayList = SnackbarHelper.activeSnackbars;
            Ad binding = this.this$0.binding;
            // The activity's binding must be set before a message arrives, or this step throws.
            if (binding == null) {
                p6.h_2.g("binding");
                throw null;
            }
            CoordinatorLayout mainContainer = (CoordinatorLayout) binding.x;
            p6.h_2.d("mainContainer", mainContainer);
            // The text passed to the snackbar is the message's content field, unchanged.
            SnackbarHelper.show(mainContainer, ((DisplayMessage) request).content);
        }
        return b6.k.a;
    }
}
