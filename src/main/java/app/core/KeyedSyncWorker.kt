/*
 * Fetches the settings DataStore for the owner's context and hands it, with a PairPrefWriter for
 * the key and value, to K6.b_2.i, returning its result.
 */
package app.core

class KeyedSyncWorker(
    private val owner: SettingsStore,
    private val key: String,
    private val value: String,
) {
    suspend fun run(): Any? {
        val settingsStore = getDataStore(
            SettingsStore.dataStoreHolder,
            owner.context,
        )
        return K6.b_2.i(
            settingsStore,
            PairPrefWriter(key, value, null),
        )
    }
}
