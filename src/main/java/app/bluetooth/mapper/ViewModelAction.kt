package app.bluetooth.mapper

import android.content.Intent
import app.core.InitialSyncWorker
import com.priretia.bluetoothlive.ui.IntroActivity
import com.priretia.bluetoothlive.ui.MainActivity
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector of a screen's settings flow; the kind picks the job. Kind 2: MainActivity's first-start
 * flag - on the first start the introduction opens and the flag is cleared.
 */
class ViewModelAction(private val owner: Any, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            2 -> if (value == true) {
                val activity = owner as MainActivity
                activity.startActivity(Intent(activity, IntroActivity::class.java))
                InitialSyncWorker(activity.settingsRepository).run()
            }
            else -> throw AssertionError(kind)
        }
    }
}
