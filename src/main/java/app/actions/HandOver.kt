package app.actions

import app.core.ActionRequest
import app.core.EventBus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Posts [event] on the bus and then runs [then] on the main thread. Unlike EventBus.post, [then]
 * waits until every collector of the bus has taken the event (emit returns only then), so a service
 * that collects it has begun to act on it before [then] may stop it.
 */
fun handOver(bus: EventBus, event: ActionRequest, scope: CoroutineScope, then: Runnable) {
    scope.launch(Dispatchers.Main.immediate) {
        bus.events.emit(event)
        then.run()
    }
}
