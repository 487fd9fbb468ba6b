package app.audio

import android.net.wifi.p2p.WifiP2pGroup
import android.net.wifi.p2p.WifiP2pInfo
import android.util.Log
import androidx.lifecycle.lifecycleScope
import com.priretia.bluetoothlive.service.WalkieTalkieHostService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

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
