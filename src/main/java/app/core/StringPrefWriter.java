package app.core;

/**
 * Preferences edit step that stores value under USER_GUID_KEY.
 */
public final class StringPrefWriter extends h6.g_2 implements o6.p_2 {
    public Object editor;
    public final String value;

    public StringPrefWriter(String useGuid, f6.d_2 completion) {
        this.value = useGuid;
        super(2, completion);
    }

    @Override
    public final Object j(Object obj, Object obj2) {
        f0.b_2 mutablePreferences = (f0.b_2) obj;
        StringPrefWriter writer = (StringPrefWriter) n((f6.d_2) obj2, mutablePreferences);
        b6.k unit = b6.k.a;
        writer.q(unit);
        return unit;
    }

    @Override
    public final f6.d_2 n(f6.d_2 completion, Object obj) {
        // Copy for one run, carrying value, with the mutable preferences as editor.
        StringPrefWriter settingsStore_setUserGuid_1 = new StringPrefWriter(this.value, completion);
        settingsStore_setUserGuid_1.editor = obj;
        return settingsStore_setUserGuid_1;
    }

    @Override
    public final Object q(Object obj) {
        g6.a_2 suspended = g6.a_2.COROUTINE_SUSPENDED;
        h3.a_2.x(obj);
        f0.b_2 mutablePreferences = (f0.b_2) this.editor;
        mutablePreferences.d(SettingsStore.USER_GUID_KEY, this.value);
        return b6.k.a;
    }
}
