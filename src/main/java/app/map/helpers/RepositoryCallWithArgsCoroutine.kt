package app.map.helpers

import kotlinx.coroutines.CoroutineScope

class RepositoryCallWithArgsCoroutine(val host: CallViewModel, val first: String, val second: String) : suspend (CoroutineScope) -> Unit {
    /**
     * Passes both strings to update in constructor order, first then second.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // the repository switches to the IO dispatcher itself
        host.repository.update(first, second)
    }
}
