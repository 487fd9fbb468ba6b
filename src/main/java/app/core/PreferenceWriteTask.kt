/*
 * Stores count as an integer setting by resolving the settings DataStore for the store's context
 * and running one edit transaction with an IntPrefWriter.
 */
package app.core

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.CoroutineScope

class PreferenceWriteTask(
    val store: SettingsStore,
    val count: Int
) : suspend (CoroutineScope) -> Preferences {

    override suspend fun invoke(scope: CoroutineScope): Preferences {
        val holder = SettingsStore.dataStoreHolder
        val settings = this.store
        val dataStore = DataStoreProvider.getDataStore(holder, settings.context)
        val writer = IntPrefWriter(this.count, null)

        // edit returns the Preferences snapshot after the transaction is committed.
        return dataStore.edit(writer as suspend (MutablePreferences) -> Unit)
    }
}
