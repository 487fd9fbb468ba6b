package app.map.helpers

import kotlinx.coroutines.CoroutineScope

class RepositoryCallCoroutine(val host: CallViewModel) : suspend (CoroutineScope) -> Unit {

    /**
     * Suspends until refresh completes, and cancelling the calling scope cancels it.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // the repository switches to the IO dispatcher itself
        host.repository.refresh()
    }
}
