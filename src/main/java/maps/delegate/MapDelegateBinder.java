/*
 * MapDelegateInterface on a binder that passes its IBinder, string and int unchanged to the a3.a_2
 * constructor.
 */
package maps.delegate;

import android.os.IBinder;

public final class MapDelegateBinder extends a3.a_2 implements MapDelegateInterface {
    public MapDelegateBinder(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }
}
