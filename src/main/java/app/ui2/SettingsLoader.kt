package app.ui2

import app.core.PreferencesEditTask
import com.priretia.bluetoothlive.ui.MainActivity
import y6.F_2
import y6.x_2

internal class SettingsLoader(private val activity: MainActivity) {
    suspend fun invoke(type: Any?) {
        val settingsRepository = activity.settingsRepository
        // The argument is ignored; the edit is handed to x_2.x with F_2.b.
        x_2.x(
            F_2.b,
            PreferencesEditTask(settingsRepository)
        )
    }
}
