/*
 * Stores its string as the user_guid preference in the MutablePreferences it is invoked with; any
 * other first argument fails the cast with ClassCastException.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

public final class SaveValueCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object result;
    public final String value;

    public SaveValueCoroutine(String str, Continuation continuation) {
        super(2, continuation);
        this.value = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SaveValueCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SaveValueCoroutine saveValueCoroutine = new SaveValueCoroutine(this.value, continuation);
        // Each call works on its own copy, so the preferences object of one call never reaches
        // another.
        saveValueCoroutine.result = obj;
        return saveValueCoroutine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume value is rethrown here, before any write happens.
        ResultKt.throwOnFailure(obj);
        ((MutablePreferences) this.result).set(SettingsStore.USER_GUID_KEY, this.value);
        return Unit.INSTANCE;
    }
}
