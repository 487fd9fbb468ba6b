/*
 * Edit block that stores the user GUID string under SettingsStore.USER_GUID_KEY. create copies the
 * captured string into a new instance bound to the MutablePreferences receiver, and invoke runs
 * the write right away and returns Unit.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

public final class StringPrefWriter extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object editor;
    public final String value;

    public StringPrefWriter(String useGuid, Continuation completion) {
        super(2, completion);
        this.value = useGuid;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        StringPrefWriter writer = (StringPrefWriter) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        writer.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        StringPrefWriter settingsStore_setUserGuid_1 = new StringPrefWriter(this.value, completion);
        settingsStore_setUserGuid_1.editor = obj;
        return settingsStore_setUserGuid_1;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        MutablePreferences mutablePreferences = (MutablePreferences) this.editor;
        // Writing again replaces the previous GUID under the same key.
        mutablePreferences.set(SettingsStore.USER_GUID_KEY, this.value);
        return Unit.INSTANCE;
    }
}
