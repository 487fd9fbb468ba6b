package app.bluetooth.mapper

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The upstream flow with each value mapped or filtered by MappingStage [stage].
 */
class TransformFlow(private val upstream: Flow<*>, private val stage: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(MappingStage(collector, stage))
    }
}
