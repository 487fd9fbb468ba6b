/*
 * Routes each value from an upstream flow to a target according to an integer kind, reading target
 * and holder as different types for each kind. The adapter forwards values, filters them or maps
 * them to another value. Kinds 0 and 1 keep a thrown failure or a matched value in a Ref holder.
 * Kind 2 turns counts into a single START command. FlowOperator creates this adapter with kinds 3,
 * 4, 5 and 7.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.bluetooth.mapper

import android.net.wifi.p2p.WifiP2pInfo
import android.os.Build
import android.util.Log
import app.audio.WalkieTalkieBaseService
import app.settings.SettingValue
import app.settings.SettingsKeys
import app.core.SettingsStore
import app.wifi.P2pFlag
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.internal.AbortFlowException

@Suppress("UNCHECKED_CAST")
class FlowCollectorAdapter(

    val target: Any?,

    val kind: Int, val holder: Any?,

    ) : FlowCollector<Any?> {


    /**
     * Fixes the kind at 2, so the BooleanRef becomes shared state that startOnce sets to true.
     * Nothing here resets it, so positive counts after the first emit nothing.
     */
    constructor(

        holder: Ref.BooleanRef,

        target: FlowCollector<*>,

    ) : this(target, 2, holder)

    // Emits START only once, on the first positive count
    suspend fun startOnce(value: Int) {

        if (value > 0) {
            with(

                holder as Ref.BooleanRef) {
                when (element) {

                    true -> Unit

                    else -> {

                        element = true

                        (target as FlowCollector<Any?>).emit(SharingCommand.START)

                    }

                }

            }

        }

    }

    override suspend fun emit(value: Any?) {

        // Each branch casts target and holder to the types its kind expects, so a mismatch throws
        // ClassCastException during emit.
        when (kind) {

            0 -> try {

                (target as FlowCollector<Any?>).emit(value)

            } catch (e: Throwable) {

                // Remembers that the failure came from downstream
                (holder as Ref.ObjectRef<Throwable?>).element = e

                throw e

            }

            // Stores the first matching value and aborts the collection
            1 -> if ((target as suspend (Any?) -> Boolean).invoke(value)) {

                (holder as Ref.ObjectRef<Any?>).element = value

                throw AbortFlowException(this)

            }

            2 -> startOnce((value as Number).toInt())

            // Drops pairs whose second element equals the holder string and forwards all other
            // pairs unchanged.
            3 -> when ((value as Pair<*, *>).second == holder as String) {

                true -> Unit

                else -> (target as FlowCollector<Any?>).emit(value)

            }

            4 -> {

                // The cast only checks the value's type. The flag's value is emitted, and nothing
                // is read from the info.
                value as WifiP2pInfo

                (target as FlowCollector<Any?>).emit((holder as P2pFlag).value)

            }

            // Emits true only when the input is false, the API level is below 33 and the service
            // is not overridden. For example, false on API 31 with isOverridden false emits true,
            // and any true input emits false.
            5 -> ((value as Boolean).not() &&
                    Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU &&
                    !(holder as WalkieTalkieBaseService).isOverridden)

                .also { (target as FlowCollector<Any?>).emit(it) }

            else -> {

                // Kind 7 and any other unlisted kind end up here. The stored value is cast to
                // String, so a missing key throws instead of emitting.
                val preferences = value as androidx.datastore.preferences.core.Preferences

                holder as SettingsStore

                (target as FlowCollector<Any?>).emit(SettingValue(preferences[SettingsKeys.VALUE] as String))

            }

        }

    }

}
