package app.core

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.FlowCollector
import java.util.UUID

/**
 * The tag picks the output: 0 emits the id alone, any other value emits (name, emoji, id).
 */
class SessionIdTransform(
    val delegate: FlowCollector<Any?>,
    val keys: SettingsStore,
    val tag: Int
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        when (this.tag) {
            0 -> {
                // Reads the persisted id, creating and storing a new one if it is missing,
                // then passes it on to the downstream collector

                var id = value[SettingsStore.USER_GUID_KEY]
                val collector = this.delegate
                if (id == null) {
                    // The generated id is persisted before it is emitted, so a later preferences
                    // emission carries the same id.
                    id = UUID.randomUUID().toString()

                    val dataStore = DataStoreProvider.getDataStore(SettingsStore.dataStoreHolder, keys.context)
                    dataStore.edit(StringPrefWriter(id, null) as suspend (MutablePreferences) -> Unit)
                }

                collector.emit(id)
            }

            else -> {
                // Reads the persisted id (creating one if missing), bundles it with the stored
                // name and emoji, then passes it on to the downstream collector

                val preferences = value
                val idKey = SettingsStore.USER_GUID_KEY
                val existing = preferences[idKey]
                val collector = this.delegate
                val id: String
                if (existing == null) {
                    id = UUID.randomUUID().toString()

                    val dataStore = DataStoreProvider.getDataStore(SettingsStore.dataStoreHolder, keys.context)
                    dataStore.edit(SaveValueCoroutine(id, null) as suspend (MutablePreferences) -> Unit)
                } else {
                    // Taken only when existing is non-null.
                    id = preferences[idKey]!!
                }

                // A missing name becomes an empty string, and a missing emoji falls back to a
                // fixed default.
                val name = preferences[SettingsStore.USER_NAME_KEY] ?: ""
                val emoji = preferences[SettingsStore.USER_ICON_KEY] ?: "\uD83D\uDE0E"
                val info = Triple(name, emoji, id)

                collector.emit(info)
            }
        }
    }
}
