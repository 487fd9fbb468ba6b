package app.core;

public final class ResolvedPrefWriter extends h6.g_2 implements o6.p_2 {
    public Object editor;
    public final SettingsStore settings;

    public ResolvedPrefWriter(SettingsStore settings, f6.d_2 completion) {
        this.settings = settings;
        super(2, completion);
    }

    @Override
    public final Object j(Object obj, Object obj2) {
        f0.b_2 mutablePreferences = (f0.b_2) obj;
        ResolvedPrefWriter writer = (ResolvedPrefWriter) n((f6.d_2) obj2, mutablePreferences);
        b6.k unit = b6.k.a;
        writer.q(unit);
        return unit;
    }

    @Override
    public final f6.d_2 n(f6.d_2 completion, Object obj) {
        ResolvedPrefWriter settingsStore_resolveNamesToSettings_2 = new ResolvedPrefWriter(this.settings, completion);
        settingsStore_resolveNamesToSettings_2.editor = obj;
        return settingsStore_resolveNamesToSettings_2;
    }

    @Override
    public final Object q(Object obj) {
        g6.a_2 suspended = g6.a_2.COROUTINE_SUSPENDED;
        h3.a_2.x(obj);
        f0.b_2 mutablePreferences = (f0.b_2) this.editor;
        // The Bluetooth name is read from settings when the edit runs, not when the writer was
        // created, and is stored under DEVICE_NAME_KEY.
        mutablePreferences.d(SettingsStore.DEVICE_NAME_KEY, this.settings.getBluetoothName());
        return b6.k.a;
    }
}
