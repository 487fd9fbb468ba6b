/*
 * Creates the map's view through the remote delegate in holder.v and places it inside container.
 * run clears container, writes wrappers around the inflater and parent plus a bundle from
 * savedState into a parcel, calls o0 with code 4, reads a binder from the reply, and adds the
 * unwrapped View to container. The thread's StrictMode policy is relaxed only around the remote
 * call.
 */
package maps.delegate;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.internal.ads.LJ;

public final class MapViewCreateDelegate implements FlowCollector {
    public final c3.c_2 delegate;
    public final FrameLayout       container;
    public final LayoutInflater    inflater;
    public final ViewGroup         parent;
    public final Bundle            savedState;

    public MapViewCreateDelegate(
            c3.c_2          holder,
            FrameLayout     frameLayout,
            LayoutInflater  layoutInflater,
            ViewGroup       viewGroup,
            Bundle          bundle
    ) {
        this.delegate   = holder;
        this.container  = frameLayout;
        this.inflater   = layoutInflater;
        this.parent     = viewGroup;
        this.savedState = bundle;
    }

    @Override
    public final int kind() { return 2; }

    @Override
    public final void run() {
        ViewGroup view = this.container;
        // Clearing first means a second run replaces the old map view instead of stacking another
        // one beside it.
        view.removeAllViews();
        LJ ldelegate = (LJ) delegate.v;
        LayoutInflater inflater   = this.inflater;
        ViewGroup      parent     = this.parent;
        Bundle         savedState = this.savedState;
        MapDelegateInterface wrapper;
        try {
            // Makes the RemoteException handler legal for the compiler.
            if (false) {
                throw (RemoteException) null;
            }
            Bundle bundle = new Bundle();
            i3.c_2.I(savedState, bundle);
            StrictMode.ThreadPolicy oldPolicy =
                    StrictMode.getThreadPolicy();
            // permitAll lifts every StrictMode check on this thread for the remote call, e.g. disk
            // reads that would otherwise be flagged.
            StrictMode.setThreadPolicy(
                    new StrictMode.ThreadPolicy.Builder(oldPolicy)
                            .permitAll()
                            .build());
            try {
                a3.a_2 rememberProxy = (i3.f_2) ldelegate.x_3;
                ObjectWrapper   inflaterWrapper = new ObjectWrapper(inflater);
                ObjectWrapper   obw2            = new ObjectWrapper(parent);
                Parcel          parcel          = rememberProxy.k1();
                e3.d_2.c(parcel, inflaterWrapper);
                e3.d_2.c(parcel, obw2);
                e3.d_2.b(parcel, bundle);
                Parcel reply = rememberProxy.o0(parcel, 4);
                wrapper = ObjectWrapper.asInterface(reply.readStrongBinder());
                // The reply is recycled only after the binder has been read from it.
                reply.recycle();
            } finally {
                // Restored in finally so the relaxed policy does not outlive this call, even when
                // o0 throws.
                StrictMode.setThreadPolicy(oldPolicy);
            }
            i3.c_2.I(bundle, savedState);
        } catch (RemoteException e) {
            throw new D6.A_2(e);
        }
        // Runs outside the try, after savedState has been written back; if unwrap does not yield a
        // View, this cast throws ClassCastException.
        view.addView((View) ObjectWrapper.unwrap(wrapper));
    }
}
