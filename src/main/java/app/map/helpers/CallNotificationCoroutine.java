/*
 * A coroutine step that posts a notification reopening MapsActivity for each UserInfo it receives.
 * j is the entry point: n creates a fresh instance holding the UserInfo in L$0, and q then runs
 * the body at once, returning b6.k.a without suspending. The body first passes id 999 to a J_2
 * built from the context. It then builds the notification on channel id "p2p_video_call", with the
 * user's icon name in its text. It registers a channel on API 26 and above and posts the
 * notification under a random id.
 */
package app.map.helpers;

import G.J_2;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.priretia.bluetoothlive.model.UserInfo;
import com.priretia.bluetoothlive.model.UserInfoKt;
import com.priretia.bluetoothlive.ui.map.MapsActivity;

import java.util.Random;

public final class CallNotificationCoroutine extends h6.g_2 implements o6.p_2 {
    /**
     * Holds the value passed through n; q casts it back to UserInfo, so only UserInfo values may
     * be passed.
     */
    public Object L$0;
    public final MapsActivity this$0;

    public CallNotificationCoroutine(MapsActivity mapsActivity, f6.d_2 continuation) {
        super(2, continuation);
        this.this$0 = mapsActivity;
    }

    @Override
    public final Object j(Object obj, Object obj2) {
        // Each call gets its own new instance rather than reusing this one.
        return ((CallNotificationCoroutine) n((f6.d_2) obj2, (UserInfo) obj)).q(b6.k.a);
    }

    @Override
    public final f6.d_2 n(f6.d_2 continuation, Object obj) {
        final CallNotificationCoroutine callNotificationCoroutine = new CallNotificationCoroutine(this.this$0, continuation);
        callNotificationCoroutine.L$0 = obj;
        return callNotificationCoroutine;
    }

    @Override
    public final Object q(Object obj) {
        g6.a_2 coroutineSingletons = g6.a_2.COROUTINE_SUSPENDED;
        h3.a_2.x(obj);
        final UserInfo userInfo = (UserInfo) this.L$0;

        final Context context = this.this$0;
        p6.h_2.e("context", context);
        new J_2(context).b(999);
        final String iconName = UserInfoKt.getIconName(userInfo);
        G.t_2 builder = new G.t_2(context, "p2p_video_call");
        builder.c(2, false);
        builder.c(16, false);
        final Intent intent = new Intent(context, MapsActivity.class);
        intent.setAction("android.intent.action.MAIN");
        intent.addCategory("android.intent.category.LAUNCHER");
        // API 31 and above takes the first flag value and older versions the second.
        int flags = Build.VERSION.SDK_INT >= 31 ? 67108864 : 134217728;
        // Request code 0 is used every time, and the target is MapsActivity launched as a main,
        // launcher intent.
        final PendingIntent activity = PendingIntent.getActivity(context, 0, intent, flags);
        p6.h_2.b(activity);
        builder.g = activity;
        builder.s.icon = 2131558400;
        builder.e = G.t_2.b(context.getString(2131820580));
        builder.f = G.t_2.b(context.getString(2131820817, iconName));
        builder.j = 2;
        Notification notification = builder.a();
        p6.h_2.d("build(...)", notification);
        J_2 notificationManager = new J_2(context);
        // Channels exist only from API 26, so older devices skip this and post with the builder's
        // channel id alone.
        if (Build.VERSION.SDK_INT >= 26) {
            I6.k.q();
            NotificationChannel channel = I6.k.B(context.getString(2131820580));
            I6.k.s(channel);
            notificationManager.c(channel);
        }
        // A random id in 0 to 9998 is used for each post; a post with an id equal to an earlier
        // one replaces that one.
        notificationManager.d(new Random().nextInt(9999), notification);
        return b6.k.a;
    }
}
