package app.core;

public final class IntPrefWriter extends h6.g_2 implements o6.p_2 {
    public Object editor;
    public final int value;

    public IntPrefWriter(int networkId, f6.d_2 completion) {
        this.value = networkId;
        super(2, completion);
    }

    @Override
    public final Object j(Object obj, Object obj2) {
        f0.b_2 mutablePreferences = (f0.b_2) obj;
        IntPrefWriter writer = (IntPrefWriter) n((f6.d_2) obj2, mutablePreferences);
        b6.k unit = b6.k.a;
        writer.q(unit);
        return unit;
    }

    @Override
    public final f6.d_2 n(f6.d_2 completion, Object obj) {
        IntPrefWriter settingsStore_setConnectedNetwork_1 = new IntPrefWriter(this.value, completion);
        settingsStore_setConnectedNetwork_1.editor = obj;
        return settingsStore_setConnectedNetwork_1;
    }

    @Override
    public final Object q(Object obj) {
        g6.a_2 suspended = g6.a_2.COROUTINE_SUSPENDED;
        h3.a_2.x(obj);
        f0.b_2 mutablePreferences = (f0.b_2) this.editor;
        // Stores the network id, boxed, under CONNECTED_NETWORK_ID_KEY, replacing any previous id.
        mutablePreferences.d(SettingsStore.CONNECTED_NETWORK_ID_KEY, new Integer(this.value));
        return b6.k.a;
    }
}
