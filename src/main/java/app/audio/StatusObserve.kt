package app.audio

import androidx.lifecycle.lifecycleScope
import com.priretia.bluetoothlive.service.WalkieTalkieGuestService
import com.priretia.bluetoothlive.service.WalkieTalkieHostService
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

// The status-packet side of the two roles, started once connectToHost has set me.

/** The host handles the Join and Leave packets that reach it from other devices. */
internal fun WalkieTalkieHostService.startHostObserve() {
    datagramRepository.observeStatuses(me.ip)
        .onEach { handleJoinLeave(it!!) }
        .launchIn(lifecycleScope)
}

/**
 * The guest handles the ChannelInfo and Dismiss packets from the host, and sends Join every 3 s
 * (job) until the first ChannelInfo cancels it.
 */
internal fun WalkieTalkieGuestService.startGuestObserve() {
    datagramRepository.observeStatuses(me.ip)
        .onEach { handleGuestStatus(it!!) }
        .launchIn(lifecycleScope)
    job = lifecycleScope.launch { GuestJoinPoller(this@startGuestObserve).run(this) }
}

/** A renamed guest tells the host with a fresh Join. */
internal suspend fun WalkieTalkieGuestService.applyGuestDeviceName(name: String) {
    SetNameAndJoin(this).run(name)
}
