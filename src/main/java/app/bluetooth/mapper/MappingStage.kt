package app.bluetooth.mapper

import android.net.wifi.p2p.WifiP2pInfo
import android.os.Build
import androidx.datastore.preferences.core.Preferences
import app.billing.SkuState
import app.billing.SkuState.SKU_STATE_PURCHASED_AND_ACKNOWLEDGED
import app.core.SettingsStore.CONNECTED_NETWORK_ID_KEY
import app.core.SettingsStore.DEVICE_NAME_KEY
import app.core.SettingsStore.FIRST_START_KEY
import app.core.WalkieNetwork.BYTE_ORDER
import app.core.WalkieNetwork.CHARSET
import com.android.billingclient.api.SkuDetails
import com.priretia.bluetoothlive.model.WalkieStatusPacket
import java.nio.ByteBuffer
import kotlinx.coroutines.flow.FlowCollector

/**
 * Filters or transforms each value according to [stage] and forwards the result to [next].
 */
internal class MappingStage(
    private val next: FlowCollector<Any?>,
    private val stage: Int
) : FlowCollector<Any?> {
    /**
     * Each stage casts blindly, so a value of the wrong type throws ClassCastException.
     */
    override suspend fun emit(value: Any?) = when (stage) {
        0 -> if (value != null) next.emit(value) else Unit
        1 -> (value as Pair<*, *>).let {
            next.emit(Pair(WalkieStatusPacket.digest(String(it.first as ByteArray, CHARSET)), it.second))
        }
        2 -> (value as Pair<*, *>).let {
            val p = it.first as ByteArray
            // Integer division drops an odd trailing byte, so 5 bytes yield 2 shorts and the last
            // byte is ignored.
            val shorts = ShortArray(p.size / 2)
            // BYTE_ORDER decides how each byte pair forms a short, so it must match the order the
            // bytes were written in.
            ByteBuffer.wrap(p).order(BYTE_ORDER).asShortBuffer().get(shorts)
            next.emit(Pair(shorts, it.second))
        }
        // A missing key counts as a first start.
        3 -> next.emit((value as Preferences)[FIRST_START_KEY] ?: true)
        4 -> next.emit((value as Preferences)[DEVICE_NAME_KEY])
        5 -> next.emit((value as Preferences)[CONNECTED_NETWORK_ID_KEY])
        // Zero and negative counts map to false.
        6 -> next.emit(value as Int > 0)
        // A null SkuDetails or null price emits nothing rather than null.
        7 -> (value as SkuDetails?)?.price?.let { next.emit(it) } ?: Unit
        // A null state compares unequal and maps to false.
        8 -> next.emit((value as SkuState?) == SKU_STATE_PURCHASED_AND_ACKNOWLEDGED)
        // Emits true only when the flag is false and the device runs below Android 13.
        24 -> next.emit(!(value as Boolean) && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU)
        // Stages 9 to 23 belong to the map/call set (leftovers/app/bluetooth/mapper/MappingStage.kt).
        // There stages 13 and 17 are the same filter, so callers asking for a stage above 16 mean
        // the stage one higher (a caller's 23 is the Boolean stage 24).
        else -> error("no mapping stage $stage")
    }
}
