/*
 * Sends one of two calls with no added arguments to the remote delegate held in holder.v, chosen
 * by the index given at construction. Index 0 reports kind 4 and sends code 15; any other index
 * reports kind 5 and sends code 5. Both paths wrap a RemoteException in D6.A_2.
 */
package maps.delegate;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.LJ;

public final class MapLifecycleDelegate implements FlowCollector {

    /**
     * Only 0 is special: e.g. index 0 yields kind 4 and code 15, while 1 or 7 both yield kind 5
     * and code 5.
     */
    public final int kind;

    public final c3.c_2 delegate;

    public MapLifecycleDelegate(c3.c_2 holder, int index) {
        kind = index;
        delegate = holder;
    }

    @Override
    public final int kind() {
        switch (kind) {
            case 0:  return 4;
            default: return 5;
        }
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                {
                    LJ d = (LJ) delegate.v;
                    try {
                        // Makes the RemoteException handler legal for the compiler.
                        if (false) {
                            throw (RemoteException) null;
                        }
                        a3.a_2 remote = (i3.f_2) d.x_3;
                        // Nothing is appended to the k1 parcel before l3, unlike the create and
                        // view steps.
                        remote.l3(remote.k1(), 15);
                        return;
                    } catch (RemoteException e) {
                        throw new D6.A_2(e);
                    }
                }
            default:
                {
                    LJ d = (LJ) delegate.v;
                    try {
                        // Makes the RemoteException handler legal for the compiler.
                        if (false) {
                            throw (RemoteException) null;
                        }
                        a3.a_2 remote = (i3.f_2) d.x_3;
                        remote.l3(remote.k1(), 5);
                        return;
                    } catch (RemoteException e) {
                        throw new D6.A_2(e);
                    }
                }
        }
    }
}
