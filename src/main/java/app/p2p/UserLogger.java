/*
 * Logs the local UserInfo under a tag fixed at construction. invoke builds a new instance through
 * create holding the value and completion, runs invokeSuspend on it right away, and returns Unit.
 * invokeSuspend first rethrows any failure carried in its argument, then writes "me: " followed by
 * the user's string form at info level.
 */
package app.p2p;

import android.util.Log;

import com.priretia.bluetoothlive.model.UserInfo;

public final class UserLogger extends suspension.SuspendLambda implements functions.Function2 {
    public final String tag;

    public Object user;

    public UserLogger(String str, coroutines.Continuation continuation) {
        super(2, continuation);
        this.tag = str;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        UserLogger logger = (UserLogger) create((coroutines.Continuation) completion, (UserInfo) value);
        lang.Unit unit = lang.Unit.INSTANCE;
        logger.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final coroutines.Continuation create(coroutines.Continuation continuation, Object obj) {
        UserLogger logger = new UserLogger(this.tag, continuation);
        logger.user = obj;
        return logger;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        markers.CoroutineSingletons suspended = markers.CoroutineSingletons.COROUTINE_SUSPENDED;
        results.ErrorReporter.throwOnFailure(obj);

        // A null user logs as "me: null", since string concatenation turns null into that text.
        String text = "me: " + ((UserInfo) this.user);
        Log.i(this.tag, text);
        return lang.Unit.INSTANCE;
    }
}
