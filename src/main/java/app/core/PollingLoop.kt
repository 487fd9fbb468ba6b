package app.core

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class PollingLoop : suspend (FlowCollector<Unit>) -> Unit {

    /**
     * The first tick is emitted immediately. Cancellation ends the loop at emit or delay.
     */
    override suspend fun invoke(collector: FlowCollector<Unit>) {
        // Emits a tick every ten seconds until cancelled
        while (true) {
            collector.emit(Unit)
            delay(10000L)
        }
    }
}
