/*
 * Edit block that stores a network id under SettingsStore.CONNECTED_NETWORK_ID_KEY. The id is
 * captured at construction. create copies it into a new instance bound to the MutablePreferences
 * receiver, and invoke runs the write immediately and returns Unit.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

public final class IntPrefWriter extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object editor;
    public final int value;

    public IntPrefWriter(int networkId, Continuation completion) {
        super(2, completion);
        this.value = networkId;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        IntPrefWriter writer = (IntPrefWriter) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        writer.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        // The captured id is carried over, so every bound copy writes the same value.
        IntPrefWriter settingsStore_setConnectedNetwork_1 = new IntPrefWriter(this.value, completion);
        settingsStore_setConnectedNetwork_1.editor = obj;
        return settingsStore_setConnectedNetwork_1;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        MutablePreferences mutablePreferences = (MutablePreferences) this.editor;
        // Running the block again writes the same id, replacing any earlier value under this key.
        mutablePreferences.set(SettingsStore.CONNECTED_NETWORK_ID_KEY, new Integer(this.value));
        return Unit.INSTANCE;
    }
}
