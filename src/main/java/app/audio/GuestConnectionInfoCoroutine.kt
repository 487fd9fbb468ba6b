package app.audio

import android.net.wifi.p2p.WifiP2pInfo
import android.util.Log
import androidx.lifecycle.lifecycleScope
import com.priretia.bluetoothlive.R
import com.priretia.bluetoothlive.service.WalkieTalkieGuestService
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.ui.support.ChannelFormedEvent as ChannelFormed
import app.ui.support.MembershipLostState as Disconnected
import app.ui.support.TaggedArgs as UiMessage
import util.getGroupOwnerAddress
import java.net.InetAddress
import kotlin.coroutines.Continuation

internal suspend fun WalkieTalkieGuestService.handleConnectionInfo(info: WifiP2pInfo) {
    Log.i(TAG, "p2pInfoFlow $info")
    // Acts only on the first formed-group report before a connection starts; repeated reports are
    // ignored while connectionStarted is set.
    if (info.groupFormed && !connectionStarted) {
        val ownerAddress = getGroupOwnerAddress()
        // Without the owner address there is nothing to connect to, so stop here after telling the
        // user.
        if (ownerAddress == null) {
            messageFlow.emit(UiMessage(R.string.fail_to_get_owner_ip))
            return
        }
        messageFlow.emit(UiMessage(R.string.connection_created))
        connectToHost(InetAddress.getByName(ownerAddress))
        startGuestObserve()
        delay(5000L)
        // After a 5 s wait, drop(1) skips the first emitted name so only later renames are
        // applied.
        settingsRepository.deviceName.drop(1).onEach { applyGuestDeviceName(it) }.launchIn(lifecycleScope)
    } else if (!info.groupFormed && connectionStarted) {
        // Only a guest that was in a formed channel reports the disconnect and stops.
        if (eventFlow.replayCache.lastOrNull() is ChannelFormed) {
            eventFlow.tryEmit(Disconnected)
            stopSelf()
        }
    }
}

/**
 * The onEach body of [handleConnectionInfo] over the controller's connection-info flow, set up by
 * PeerConnectListener once the connect succeeds. [completion] is the continuation slot of the
 * Java caller's coroutine form; it is not used.
 */
class GuestConnectionInfoCoroutine(
    private val service: WalkieTalkieGuestService,
    completion: Continuation<*>?,
) : suspend (WifiP2pInfo) -> Unit {
    override suspend fun invoke(info: WifiP2pInfo) = service.handleConnectionInfo(info)
}
