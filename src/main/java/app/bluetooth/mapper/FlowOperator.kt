/*
 * Implements a Flow whose collection is chosen by kind. Kind 0 catches upstream failures and hands
 * them to a handler. Kind 1 combines several flows through a transform. The remaining kinds wrap
 * the downstream collector in a FlowCollectorAdapter that filters or maps each value. Each adapter
 * kind is paired with the payload type that its branch casts the holder to.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.bluetooth.mapper

import app.audio.WalkieTalkieBaseService
import app.core.SettingsStore
import app.wifi.P2pFlag
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catchImpl
import kotlinx.coroutines.flow.internal.combineInternal

/**
 * Flow whose collection is selected by [kind]; the meaning of [upstream] and [payload] depends on it.
 */
class FlowOperator<T>(
    val upstream: Any?,
    val kind: Int,
    val payload: Any?,
) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        when (kind) {
            0 -> {
                // Upstream failures are returned here, downstream failures are rethrown by catchImpl
                val exception = (upstream as Flow<T>).catchImpl(collector)
                // Only upstream failures reach the handler. It runs with the collector as its
                // receiver, so it may emit further values.
                if (exception != null) {
                    (payload as suspend FlowCollector<T>.(Throwable) -> Unit)(collector, exception)
                }
            }
            // Once every source has emitted, the transform receives the latest values in source
            // order each time any source emits, and its result is emitted.
            1 -> {
                val transform = payload as suspend (Array<Any?>) -> Any?
                (collector as FlowCollector<Any?>).combineInternal(
                    upstream as Array<out Flow<Any?>>,
                    { null },
                ) { emit(transform(it)) }
            }
            2 -> (upstream as Flow<Any?>).collect(FlowCollectorAdapter(collector, 3, payload as String))
            3 -> (upstream as Flow<Any?>).collect(FlowCollectorAdapter(collector, 4, payload as P2pFlag))
            4 -> (upstream as Flow<Any?>).collect(FlowCollectorAdapter(collector, 5, payload as WalkieTalkieBaseService))
            else -> (upstream as Flow<Any?>).collect(FlowCollectorAdapter(collector, 7, payload as SettingsStore))
        }
    }
}
