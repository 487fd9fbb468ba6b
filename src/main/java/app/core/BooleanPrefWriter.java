package app.core;

public final class BooleanPrefWriter extends h6.g_2 implements o6.p_2 {
    public Object editor;
    public final boolean value;

    public BooleanPrefWriter(f6.d_2 completion) {
        // No constructor sets another value, so every run stores false under FIRST_START_KEY.
        this.value = false;
        super(2, completion);
    }

    @Override
    public final Object j(Object obj, Object obj2) {
        f0.b_2 mutablePreferences = (f0.b_2) obj;
        BooleanPrefWriter writer = (BooleanPrefWriter) n((f6.d_2) obj2, mutablePreferences);
        b6.k unit = b6.k.a;
        writer.q(unit);
        return unit;
    }

    @Override
    public final f6.d_2 n(f6.d_2 completion, Object obj) {
        BooleanPrefWriter settingsStore_setFirstStart_1 = new BooleanPrefWriter(completion);
        settingsStore_setFirstStart_1.editor = obj;
        return settingsStore_setFirstStart_1;
    }

    @Override
    public final Object q(Object obj) {
        g6.a_2 suspended = g6.a_2.COROUTINE_SUSPENDED;
        h3.a_2.x(obj);
        f0.b_2 mutablePreferences = (f0.b_2) this.editor;
        mutablePreferences.d(SettingsStore.FIRST_START_KEY, this.value);
        return b6.k.a;
    }
}
