package app.core

import android.util.Log

/**
 * onEach action of WalkieNetwork.observeStatuses: logs each received Pair(WalkieStatusPacket,
 * sender ip).
 */
class StatusesObserver(
    private val host: WalkieNetwork,
) : suspend (Any?) -> Unit {

    override suspend fun invoke(status: Any?) {
        Log.i(com.bumptech.glide.LogTags.tagOf(host), "walkie status packet received: $status")
    }
}
