/*
 * Gets the settings DataStore for the owner's context, applies one edit with a BooleanPrefWriter
 * built from null, and returns the edit's result.
 */
package app.core

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit

class InitialSyncWorker(
    private val owner: SettingsStore,
) {
    suspend fun run(): Any? {
        val dataStore = DataStoreProvider.getDataStore(
            SettingsStore.dataStoreHolder,
            owner.context,
        )
        return dataStore.edit(
            BooleanPrefWriter(null) as suspend (MutablePreferences) -> Unit,
        )
    }
}
