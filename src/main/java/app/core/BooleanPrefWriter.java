/*
 * Edit block that sets the first-start preference to false on the MutablePreferences it receives.
 * create binds that editor to a new instance, and invoke runs the write at once and returns Unit.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

public final class BooleanPrefWriter extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object editor;
    public final boolean value;

    public BooleanPrefWriter(Continuation completion) {
        super(2, completion);
        // Always false, because no constructor accepts a value.
        this.value = false;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        BooleanPrefWriter writer = (BooleanPrefWriter) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        writer.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        BooleanPrefWriter settingsStore_setFirstStart_1 = new BooleanPrefWriter(completion);
        settingsStore_setFirstStart_1.editor = obj;
        return settingsStore_setFirstStart_1;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        MutablePreferences mutablePreferences = (MutablePreferences) this.editor;
        // Setting the key again overwrites any earlier value in this editor.
        mutablePreferences.set(SettingsStore.FIRST_START_KEY, this.value);
        return Unit.INSTANCE;
    }
}
