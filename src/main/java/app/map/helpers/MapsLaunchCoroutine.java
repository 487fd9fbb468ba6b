/*
 * A two-argument suspend block that takes a Boolean. When the Boolean is true, it opens
 * IntroActivity and hands a RepositoryCallCoroutine for the view model to y6.x_2.p. j() makes a
 * fresh copy through n() with the argument and runs that copy's q(), so each call works on its own
 * shouldOpenIntro.
 */
package app.map.helpers;

import android.content.Intent;

import androidx.lifecycle.a0_2;

import com.priretia.bluetoothlive.ui.IntroActivity;
import com.priretia.bluetoothlive.ui.map.MapsActivity;

public final class MapsLaunchCoroutine extends h6.g_2 implements o6.p_2 {
    public boolean shouldOpenIntro;
    public final MapsActivity activity;
    public MapsLaunchCoroutine(MapsActivity activity, f6.d_2 continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Object j(Object shouldOpen, Object continuation) {
        Boolean o = (Boolean) shouldOpen;
        // Unboxing makes a null argument fail with a NullPointerException before any work is done.
        o.booleanValue();
        return ((MapsLaunchCoroutine) n((f6.d_2) continuation, o)).q(b6.k.a);
    }

    @Override
    public final f6.d_2 n(f6.d_2 continuation, Object shouldOpen) {
        MapsLaunchCoroutine coroutine = new MapsLaunchCoroutine(activity, continuation);
        coroutine.shouldOpenIntro = ((Boolean)shouldOpen)
                .booleanValue();

        return coroutine;
    }

    @Override
    public final Object q(Object result) {
        g6.a_2 suspended = g6.a_2.COROUTINE_SUSPENDED;
        h3.a_2.x(result);
        boolean o = shouldOpenIntro;
        if (o) {
            // The intro screen is started before the viewModel check, so it still opens if a
            // missing viewModel then stops the method.
            activity.startActivity(new Intent(activity, IntroActivity.class));
            CallViewModel viewModel = activity.viewModel;
            if (viewModel == null) {
                p6.h_2.g("viewModel");
                throw null;
            }
            y6.x_2.p(a0_2.k(viewModel), null, 0, new RepositoryCallCoroutine(viewModel), 3);
        }

        return b6.k.a;
    }
}
