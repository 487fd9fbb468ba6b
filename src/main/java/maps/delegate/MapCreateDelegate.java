package maps.delegate;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.LJ;
import com.google.android.gms.maps.GoogleMapOptions;

public final class MapCreateDelegate implements FlowCollector {
    public final c3.c_2 delegate;
    public final Activity      activity;
    public final Bundle        arguments;
    public final Bundle        savedState;

    public MapCreateDelegate(
            c3.c_2       holder,
            Activity     activity,
            Bundle       bundle,
            Bundle       bundle2
    ) {
        this.delegate   = holder;
        this.activity   = activity;
        this.arguments  = bundle;
        this.savedState = bundle2;
    }

    @Override
    public final int kind() { return 0; }

    @Override
    public final void run() {
        LJ ldelegate = (LJ) delegate.v;
        Activity activity   = this.activity;
        Bundle      savedState = this.savedState;
        // options is null when arguments has no "MapOptions" entry, and that null is still passed
        // on to b.
        GoogleMapOptions options =
                (GoogleMapOptions) arguments.getParcelable("MapOptions");
        try {
            // Makes the RemoteException handler legal for the compiler.
            if (false) {
                throw (RemoteException) null;
            }
            Bundle bundle = new Bundle();
            i3.c_2.I(savedState, bundle);
            a3.a_2 rememberProxy = (i3.f_2) ldelegate.x_3;
            ObjectWrapper obw    = new ObjectWrapper(activity);
            Parcel        parcel = rememberProxy.k1();
            // Order matters: a Parcel is read back in the order it was written, so activity
            // wrapper, options, bundle must match what the receiving side reads.
            e3.d_2.c(parcel, obw);
            e3.d_2.b(parcel, options);
            e3.d_2.b(parcel, bundle);
            rememberProxy.l3(parcel, 2);
            i3.c_2.I(bundle, savedState);
        } catch (RemoteException e) {
            throw new D6.A_2(e);
        }
    }
}
