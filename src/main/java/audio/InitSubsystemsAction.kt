package audio

import android.location.Location
import app.core.PeerConnectListener
import com.priretia.bluetoothlive.service.WalkieTalkieGuestService
import kotlin.coroutines.Continuation

/**
 * The guest's start step, run for each location its locationFlow passes (only until connectToHost
 * starts the connection): connect to the channel's group owner. The outcome arrives through
 * PeerConnectListener (mode 1). [completion] is the continuation slot of the Java caller's
 * coroutine form; it is not used.
 */
class InitSubsystemsAction(
    private val service: WalkieTalkieGuestService,
    completion: Continuation<*>?,
) : suspend (Location?) -> Unit {
    override suspend fun invoke(location: Location?) {
        service.getP2pController().connectToPeer(service.groupOwnerMacAddress!!, PeerConnectListener(service, 1))
    }
}
