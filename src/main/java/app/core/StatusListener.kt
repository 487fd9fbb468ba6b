package app.core

import app.bluetooth.mapper.TransformFlow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow body of WalkieNetwork.statusFlow: every status packet arriving on UDP 52025, as
 * Pair(WalkieStatusPacket, sender ip) (MappingStage 1), own packets included. Nothing reads
 * statusFlow; observeStatuses is the per-call form that drops this device's own packets.
 */
class StatusListener(
    private val host: WalkieNetwork,
) : suspend (FlowCollector<Any?>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>) {
        TransformFlow(kotlinx.coroutines.flow.flow(PacketReceiver(52025, host)), 1).collect(collector)
    }
}
