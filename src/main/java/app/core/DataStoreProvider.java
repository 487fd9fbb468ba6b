package app.core;

import android.content.Context;

public final class DataStoreProvider {
    public static final u6.c_2[] dataStoreDelegates;

    static {
        p6.k propertyReference = new p6.k(DataStoreProvider.class);
        p6.q_2.a.getClass();
        dataStoreDelegates = new u6.c_2[]{propertyReference};
    }

    /**
     * Returns the settings DataStore through SettingsStore's delegate, keyed by the single
     * property reference built once in the static block.
     */
    public static final b0.j_2 getDataStore(DataStoreProvider dataStoreProvider, Context context) {
        dataStoreProvider.getClass();
        return SettingsStore.dataStoreDelegate.a(context, dataStoreDelegates[0]);
    }

}
