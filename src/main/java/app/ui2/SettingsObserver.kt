package app.ui2

import app.bluetooth.mapper.ViewModelAction
import app.bluetooth.mapper.WrappedFlow
import com.priretia.bluetoothlive.ui.MainActivity

class SettingsObserver(private val activity: MainActivity) {
    /**
     * 收集設定資料流
     */
    suspend fun invoke(type: Any?) {
        val settingsRepository = activity.settingsRepository
        val flow = WrappedFlow(settingsRepository.getUserNameFlow())
        // This suspends for as long as the user-name flow keeps emitting. The argument is ignored.
        flow.collect(ViewModelAction(activity, 2))
    }
}
