/*
 * Takes a pair whose second value is the peer id and collects the repository's observed connection
 * flow with a CallRequestSender for that peer and call type.
 */
package app.p2p

import com.priretia.bluetoothlive.model.CallType

class TextCallCoroutine(
    private val repository: CallRepositories,
    private val callType: CallType,
) : suspend (Pair<*, String>) -> Unit {
    override suspend fun invoke(pair: Pair<*, String>) {
        val peerId = pair.second
        val flow = repository.connection.observe(com.bumptech.glide.c_2.n(repository))
        val sender = CallRequestSender(repository, peerId, callType)
        B6.B_2(flow).collect(sender)
    }
}
