package app.timer

import kotlinx.coroutines.delay

class WaitTimeoutRoutine(private val watcher: ObservedValueBinder) {

    suspend operator fun invoke() {
        // Poll every 100 ms until the deadline has passed, then notify the listener once.
        while (true) {
            delay(100)
            val time = System.currentTimeMillis()
            // The deadline is reread each pass, so moving it later postpones the timeout.
            if (time < watcher.deadline) {
                continue
            }

            watcher.deadline = 0L
            watcher.listener.onTimeout()
            break
        }
    }

}
