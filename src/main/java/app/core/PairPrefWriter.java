/*
 * Edit block that writes a user name and an icon together into the editor it receives. j casts its
 * first argument to the editor type, builds a bound copy through n, runs q on it and returns the
 * shared unit value.
 */
package app.core;

public final class PairPrefWriter extends h6.g_2 implements o6.p_2 {
    public Object editor;
    /**
     * Despite the field names, key holds the user name and value holds the icon. The preference
     * keys themselves come from SettingsStore.
     */
    public final String key;
    public final String value;

    public PairPrefWriter(String name, String icon, f6.d_2 completion) {
        super(2, completion);
        this.key = name;
        this.value = icon;
    }

    @Override
    public final Object j(Object obj, Object obj2) {
        f0.b_2 mutablePreferences = (f0.b_2) obj;
        // n takes the continuation first and the editor second, the reverse of j's argument order.
        PairPrefWriter writer = (PairPrefWriter) n((f6.d_2) obj2, mutablePreferences);
        b6.k unit = b6.k.a;
        writer.q(unit);
        return unit;
    }

    @Override
    public final f6.d_2 n(f6.d_2 completion, Object obj) {
        PairPrefWriter settingsStore_setUserNameAndIcon_1 = new PairPrefWriter(this.key, this.value, completion);
        settingsStore_setUserNameAndIcon_1.editor = obj;
        return settingsStore_setUserNameAndIcon_1;
    }

    @Override
    public final Object q(Object obj) {
        g6.a_2 suspended = g6.a_2.COROUTINE_SUSPENDED;
        h3.a_2.x(obj);
        f0.b_2 mutablePreferences = (f0.b_2) this.editor;
        mutablePreferences.d(SettingsStore.USER_NAME_KEY, this.key);
        mutablePreferences.d(SettingsStore.USER_ICON_KEY, this.value);
        return b6.k.a;
    }
}
