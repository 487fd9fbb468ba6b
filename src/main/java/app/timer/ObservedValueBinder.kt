package app.timer

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Runs jobs one after the other and watches for activity: the first job after a quiet spell calls
 * [onStart] before it runs, and once no job has come for [idleTicks] × 100 ms (the poll step of
 * [WaitTimeoutRoutine], launched in [scope]) [onStop] is called. Used to start and pause playback
 * around received audio, and to show and hide the talk screen's waves.
 */
class ObservedValueBinder(
    private val scope: CoroutineScope,
    private val onStart: () -> Any? = {},
    private val onStop: () -> Any? = {},
    private val idleTicks: Int = 8,
) {
    /** When the quiet spell ends (epoch ms); 0 while quiet. */
    @Volatile
    var deadline = 0L

    val listener = TimeoutListener { onStop() }

    fun interface TimeoutListener {
        fun onTimeout()
    }

    /** Runs [job] in the caller's coroutine, after onStart when the binder was quiet. */
    suspend fun execute(job: suspend () -> Unit) {
        val quiet = deadline == 0L
        deadline = System.currentTimeMillis() + idleTicks * 100L
        if (quiet) {
            onStart()
            scope.launch { WaitTimeoutRoutine(this@ObservedValueBinder)() }
        }
        job()
    }
}
