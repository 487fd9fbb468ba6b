/*
 * Holds an UpdateManager together with the Context it was created with; both fields are final.
 */
package appupdate;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class UpdateDispatcher {
    public final Context context;
    public final UpdateManager dispatcher;

    public UpdateDispatcher(UpdateManager appUpdateBaseImpl, Context context) {
        new Handler(Looper.getMainLooper());
        this.dispatcher = appUpdateBaseImpl;
        this.context = context;
    }
}
