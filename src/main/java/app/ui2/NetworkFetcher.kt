/*
 * Coroutine block, run with a scope, that asks the activity's network repository to reset its
 * network.
 */
package app.ui2

import com.priretia.bluetoothlive.ui.MainActivity
import kotlinx.coroutines.CoroutineScope

internal class NetworkFetcher(private val activity: MainActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val networkRepository = activity.networkRepository
        networkRepository.resetNetwork()
    }
}
