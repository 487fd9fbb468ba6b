package app.core

class ActionDispatcher(
    private val owner: EventBus,
    private val action: ActionRequest,
) {
    suspend fun run() {
        owner.events.emit(action)
    }
}
