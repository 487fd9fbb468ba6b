/*
 * Renames the host's own entry and re-emits the channel-formed state with the change.
 */
package app.audio

import com.priretia.bluetoothlive.service.WalkieTalkieHostService

internal suspend fun WalkieTalkieHostService.applyDeviceName(deviceName: String) {
    me.apply {
        name = deviceName
    }
    emitChannelFormedState("settingsRepository.deviceName", true)
}
