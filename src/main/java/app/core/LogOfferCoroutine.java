package app.core;

import android.util.Log;

/**
 * Logs each received b6.i_2 at info level, tagged from settings. It passes nothing on and always
 * returns b6.k.a.
 */
public final class LogOfferCoroutine extends h6.g_2 implements o6.p_2 {
    public Object result;
    public final SettingsStore settings;

    public LogOfferCoroutine(SettingsStore settingsStore, f6.d_2 continuation) {
        super(2, continuation);
        this.settings = settingsStore;
    }

    @Override
    public final Object j(Object obj, Object obj2) {
        return ((LogOfferCoroutine) n((f6.d_2) obj2, (b6.i_2) obj)).q(b6.k.a);
    }

    @Override
    public final f6.d_2 n(f6.d_2 continuation, Object obj) {
        LogOfferCoroutine logOfferCoroutine = new LogOfferCoroutine(this.settings, continuation);
        // q casts result to b6.i_2, so the first argument must be of that type.
        logOfferCoroutine.result = obj;
        return logOfferCoroutine;
    }

    @Override
    public final Object q(Object obj) {
        g6.a_2 coroutineSingletons = g6.a_2.COROUTINE_SUSPENDED;
        h3.a_2.x(obj);
        Log.i(com.bumptech.glide.c_2.n(this.settings), "offer " + ((b6.i_2) this.result));
        return b6.k.a;
    }
}
