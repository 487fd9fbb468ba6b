/*
 * Logs each value it is invoked with, cast to a Triple, at info level under the tag LogTags.tagOf
 * gives for the settings store; SettingsStore runs it as the onEach step of settingsFlow.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Triple;
import kotlin.Unit;

import android.util.Log;

public final class LogOfferCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object result;
    public final SettingsStore settings;

    public LogOfferCoroutine(SettingsStore settingsStore, Continuation continuation) {
        super(2, continuation);
        this.settings = settingsStore;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A fresh copy holds the value and the body runs at once; since it never suspends, Unit
        // comes back directly.
        return ((LogOfferCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        LogOfferCoroutine logOfferCoroutine = new LogOfferCoroutine(this.settings, continuation);
        logOfferCoroutine.result = obj;
        return logOfferCoroutine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // A value that is not a Triple makes this cast throw ClassCastException.
        Log.i(com.bumptech.glide.LogTags.tagOf(this.settings), "offer " + ((Triple) this.result));
        return Unit.INSTANCE;
    }
}
