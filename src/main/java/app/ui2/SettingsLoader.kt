/*
 * Switches to the IO dispatcher and runs a PreferencesEditTask over the activity's settings
 * repository, suspending until that task finishes so preference work stays off the caller's
 * thread.
 */
package app.ui2

import app.core.PreferencesEditTask
import com.priretia.bluetoothlive.ui.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SettingsLoader(private val activity: MainActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val settingsRepository = activity.settingsRepository
        withContext(
            Dispatchers.IO,
            PreferencesEditTask(settingsRepository)
        )
    }
}
