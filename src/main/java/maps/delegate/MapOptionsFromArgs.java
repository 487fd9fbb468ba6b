package maps.delegate;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.fragment.app.Fragment;

import com.google.android.gms.internal.ads.LJ;

public final class MapOptionsFromArgs implements FlowCollector {
    public final c3.c_2 delegate;
    public final Bundle        savedState;

    public MapOptionsFromArgs(c3.c_2 holder, Bundle bundle) {
        this.delegate   = holder;
        this.savedState = bundle;
    }

    @Override
    public final int kind() { return 1; }

    @Override
    public final void run() {
        LJ ldelegate = (LJ) delegate.v;
        Bundle savedState = this.savedState;
        try {
            // Makes the RemoteException handler legal for the compiler.
            if (false) {
                throw (RemoteException) null;
            }
            Bundle bundle = new Bundle();
            i3.c_2.I(savedState, bundle);
            // ldelegate.w must be a Fragment, or this cast throws ClassCastException.
            Bundle opts = ((Fragment) ldelegate.w)
                    .getArguments();
            // With no arguments, or arguments without the key, the bundle goes out without a
            // MapOptions entry instead of failing.
            if (opts != null && opts.containsKey("MapOptions")) {
                i3.c_2.K(
                        bundle,
                        "MapOptions",
                        opts.getParcelable("MapOptions"));
            }
            a3.a_2 rememberProxy = (i3.f_2) ldelegate.x_3;
            Parcel        parcel       = rememberProxy.k1();
            e3.d_2.b(parcel, bundle);
            rememberProxy.l3(parcel, 3);
            i3.c_2.I(bundle, savedState);
        } catch (RemoteException e) {
            throw new D6.A_2(e);
        }
    }
}
