/*
 * Takes a pair whose second value is the peer id and collects the repository's observed connection
 * flow with a PeerMessageSender for that peer.
 */
package app.p2p

class TextSendCoroutine(
    private val repository: CallRepositories,
) : suspend (Pair<*, String>) -> Unit {
    override suspend fun invoke(pair: Pair<*, String>) {
        val peerId = pair.second
        val flow = repository.connection.observe(com.bumptech.glide.c_2.n(repository))
        val sender = PeerMessageSender(repository, peerId)
        B6.B_2(flow).collect(sender)
    }
}
