/*
 * Collects the settings repository's first-start flow through a WrappedFlow. Each value goes to a
 * ViewModelAction built for the activity with argument 2, and invoke suspends for as long as the
 * collection runs.
 */
package app.ui2

import app.bluetooth.mapper.ViewModelAction
import app.bluetooth.mapper.WrappedFlow
import com.priretia.bluetoothlive.ui.MainActivity
import kotlinx.coroutines.CoroutineScope

class SettingsObserver(private val activity: MainActivity) : suspend (CoroutineScope) -> Unit {
    /**
     * 收集設定資料流
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val settingsRepository = activity.settingsRepository
        val flow = WrappedFlow(settingsRepository.firstStartFlow)
        flow.collect(ViewModelAction(activity, 2))
    }
}
