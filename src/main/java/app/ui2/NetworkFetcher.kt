package app.ui2

import com.priretia.bluetoothlive.ui.MainActivity

internal class NetworkFetcher(private val activity: MainActivity) {
    /**
     * The argument is ignored, and every call resets the network.
     */
    suspend fun invoke(type: Any?) {
        val networkRepository = activity.networkRepository
        networkRepository.resetNetwork()
    }
}
