/*
 * Edit block that copies the value of settings.getBluetoothName() into the DEVICE_NAME_KEY
 * preference. create binds the MutablePreferences receiver to a new instance, and invoke performs
 * the write at once and returns Unit.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

public final class ResolvedPrefWriter extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object editor;
    public final SettingsStore settings;

    public ResolvedPrefWriter(SettingsStore settings, Continuation completion) {
        super(2, completion);
        this.settings = settings;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ResolvedPrefWriter writer = (ResolvedPrefWriter) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        writer.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        // Only the SettingsStore reference is carried over; each run gets its own editor.
        ResolvedPrefWriter settingsStore_resolveNamesToSettings_2 = new ResolvedPrefWriter(this.settings, completion);
        settingsStore_resolveNamesToSettings_2.editor = obj;
        return settingsStore_resolveNamesToSettings_2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        MutablePreferences mutablePreferences = (MutablePreferences) this.editor;
        // The name is read when the block runs, not when it is created, so the stored value is
        // whatever the store returns at write time.
        mutablePreferences.set(SettingsStore.DEVICE_NAME_KEY, this.settings.getBluetoothName());
        return Unit.INSTANCE;
    }
}
