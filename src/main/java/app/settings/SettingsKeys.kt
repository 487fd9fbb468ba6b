package app.settings

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey

/**
 * The settings key FlowCollectorAdapter kind 7 reads. Its stored name is not known from this
 * version (nothing builds that kind, so nothing reads or writes it); "value" is a placeholder.
 */
object SettingsKeys {
    @JvmField
    val VALUE: Preferences.Key<String> = stringPreferencesKey("value")
}
