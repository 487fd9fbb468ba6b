/*
 * Runs one DataStore edit transaction for the store's context, and a ResolvedPrefWriter built from
 * the store decides what to change.
 */
package app.core

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.CoroutineScope

class PreferencesEditTask(val store: SettingsStore) : suspend (CoroutineScope) -> Preferences {

    override suspend fun invoke(scope: CoroutineScope): Preferences {
        val holder = SettingsStore.dataStoreHolder
        val settings = this.store

        val dataStore = DataStoreProvider.getDataStore(holder, settings.context)
        val writer = ResolvedPrefWriter(settings, null)

        // The result is the Preferences snapshot after the edit is committed.
        return dataStore.edit(writer as suspend (MutablePreferences) -> Unit)
    }
}
