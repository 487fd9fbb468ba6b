/*
 * Checks the settings DataStore through a SettingsStore on a plain Robolectric application. A
 * fresh store reports a first start, and the device name comes from the Settings.Global
 * device_name written beforehand. The device id is the same for a second store built on the same
 * context, so it is kept rather than made anew for each instance.
 */
package app.core

import android.app.Application
import android.provider.Settings
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The settings DataStore: first start, stored device name, a stable device id. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SettingsStoreTest {
    @Test
    fun settingsReadBackUnderTheirNames() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        Settings.Global.putString(context.contentResolver, "device_name", "Test phone")
        val store = SettingsStore(context)

        assertEquals(true, withTimeout(5000) { store.firstStartFlow.first() })
        // The task is invoked with this runBlocking scope before the device name is read.
        PreferencesEditTask(store).invoke(this)
        assertEquals("Test phone", withTimeout(5000) { store.deviceName.first() })
        val id = store.deviceId
        assertEquals(id, SettingsStore(context).deviceId)
        val settings = withTimeout(5000) { store.settingsFlow.first() }
        // The third element is the device id read above. The first element is empty.
        assertEquals(Triple("", "\uD83D\uDE0E", id), settings)
    }
}
