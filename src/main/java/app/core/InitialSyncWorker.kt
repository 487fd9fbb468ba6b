package app.core

class InitialSyncWorker(
    private val owner: SettingsStore,
) {
    suspend fun run(): Any? {
        val settingsStore = getDataStore(
            SettingsStore.dataStoreHolder,
            owner.context,
        )
        return K6.b_2.i(
            settingsStore,
            BooleanPrefWriter(null),
        )
    }
}
