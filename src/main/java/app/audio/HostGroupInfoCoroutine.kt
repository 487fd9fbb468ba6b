package app.audio

import android.net.wifi.p2p.WifiP2pGroup
import android.net.wifi.p2p.WifiP2pInfo
import android.util.Log
import androidx.lifecycle.lifecycleScope
import app.core.GroupInfoListenerAdapter
import app.core.ResultCallback
import com.priretia.bluetoothlive.service.WalkieTalkieHostService
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

internal suspend fun WalkieTalkieHostService.handleGroupInfo(
    scope: CoroutineScope,
    connectionInfo: WifiP2pInfo,
    group: WifiP2pGroup,
) {
    connectToHost(connectionInfo.groupOwnerAddress)
    // The host counts itself as a joiner, so the list always includes the owner.
    joiners.add(me)
    hostIp = group.networkName
    hostPassword = group.passphrase
    groupOwnerMacAddress = group.owner.deviceAddress
    startHostObserve()
    emitChannelFormedState("networkRepository.getGroupInfo", false)
    Log.i(scope.TAG, "getGroupInfo $group")
    Log.i(scope.TAG, "passphrase ${group.passphrase}")
    delay(5000L)
    // After the 5 s wait, drop(1) skips the first emitted name so only later renames call
    // applyDeviceName.
    settingsRepository.deviceName.drop(1).onEach { applyDeviceName(it) }.launchIn(lifecycleScope)
}

/**
 * The launch block of [handleGroupInfo], started by ResultCallback (action 1) with the group that
 * requestGroupInfo returned. [completion] is the continuation slot of the Java caller's coroutine
 * form; it is not used.
 */
class HostGroupInfoCoroutine(
    private val service: WalkieTalkieHostService,
    private val connectionInfo: WifiP2pInfo,
    private val group: WifiP2pGroup,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = service.handleGroupInfo(scope, connectionInfo, group)
}

/**
 * createGroup succeeded (ActivityProducer kind 4): once the connection info reports the group
 * formed, ask for the group (name, passphrase, owner); ResultCallback action 1 hands both to
 * [handleGroupInfo].
 */
fun WalkieTalkieHostService.requestGroupInfo() {
    lifecycleScope.launch {
        val info = networkRepository.connectionInfoFlow.first { (it as WifiP2pInfo).groupFormed } as WifiP2pInfo
        networkRepository.manager?.requestGroupInfo(
            networkRepository.channel,
            GroupInfoListenerAdapter(ResultCallback(this@requestGroupInfo, 1, info)),
        )
    }
}
