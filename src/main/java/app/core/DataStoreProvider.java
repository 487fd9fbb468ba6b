/*
 * Exposes a Context-scoped preferences DataStore by reading SettingsStore.SETTINGS_DATA_STORE
 * through a property reference built once in the static initializer. The array holds exactly one
 * reference, named dataStore, and getDataStore always passes element 0.
 */
package app.core;

import android.content.Context;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class DataStoreProvider {
    public static final KProperty[] dataStoreDelegates;

    static {
        PropertyReference1Impl propertyReference = new PropertyReference1Impl(DataStoreProvider.class, "dataStore", "getDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 1);
        dataStoreDelegates = new KProperty[]{Reflection.property1(propertyReference)};
    }

    @SuppressWarnings("unchecked")
    public static final DataStore<Preferences> getDataStore(DataStoreProvider dataStoreProvider, Context context) {
        // Throws NullPointerException when the provider argument is null; beyond that check, the
        // provider is not used.
        dataStoreProvider.getClass();
        return (DataStore<Preferences>) SettingsStore.SETTINGS_DATA_STORE.getValue(context, dataStoreDelegates[0]);
    }

}
