/*
 * Invoked as a suspend lambda, emits its one action request into the owner's events flow.
 */
package app.core

import kotlinx.coroutines.CoroutineScope

class ActionDispatcher(
    private val owner: EventBus,
    private val action: ActionRequest,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.events.emit(action)
    }
}
