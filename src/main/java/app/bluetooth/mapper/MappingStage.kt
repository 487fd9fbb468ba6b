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
import com.priretia.bluetoothlive.model.CallPacket
import com.priretia.bluetoothlive.model.CallSetupPacket
import com.priretia.bluetoothlive.model.CallType
import com.priretia.bluetoothlive.model.DialingCallPacket
import com.priretia.bluetoothlive.model.InCallPacket
import com.priretia.bluetoothlive.model.IncomingCallPacket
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
        9 -> (value as Pair<*, *>).first.let {
            if (it is CallSetupPacket.VideoCall || it is CallSetupPacket.VoiceCall)
                next.emit(value) else Unit
        }
        10 -> next.emit((value as Pair<*, *>).second)
        11 -> (value as Pair<*, *>).first.let {
            if (it is DialingCallPacket.CancelDialing) next.emit(value) else Unit
        }
        12 -> next.emit(((value as Pair<*, *>).first as CallPacket).by)
        13 -> (value as WifiP2pInfo).let {
            // Only a client of a formed group passes, and the group owner is filtered out.
            if (it.groupFormed && !it.isGroupOwner) next.emit(value) else Unit
        }
        14 -> (value as Pair<*, *>).first.let {
            if (it is CallSetupPacket.VideoCall || it is CallSetupPacket.VoiceCall)
                next.emit(value) else Unit
        }
        15 -> (value as Pair<*, *>).let {
            // Anything that is not a VideoCall becomes VOICE, and a non-String second element
            // throws ClassCastException.
            val by = (it.first as CallPacket).by
            val callType =
                if (it.first is CallSetupPacket.VideoCall) CallType.VIDEO else CallType.VOICE
            next.emit(Triple(by, it.second as String, callType))
        }
        16 -> (value as Pair<*, *>).first.let {
            if (it is CallSetupPacket.RequestPurpose) next.emit(value) else Unit
        }
        17 -> (value as WifiP2pInfo).let {
            if (it.groupFormed && !it.isGroupOwner) next.emit(value) else Unit
        }
        18 -> (value as Pair<*, *>).first.let {
            if (it is InCallPacket) next.emit(value) else Unit
        }
        19 -> next.emit((value as Pair<*, *>).first as InCallPacket)
        20 -> (value as Pair<*, *>).first.let {
            if (it is IncomingCallPacket) next.emit(value) else Unit
        }
        21 -> (value as Pair<*, *>).let {
            next.emit(Pair(it.first as IncomingCallPacket, it.second))
        }
        22 -> (value as Pair<*, *>).first.let {
            if (it is DialingCallPacket) next.emit(value) else Unit
        }
        23 -> (value as Pair<*, *>).let {
            next.emit(Pair(it.first as DialingCallPacket, it.second))
        }
        // Emits true only when the flag is false and the device runs below Android 13.
        24 -> next.emit(!(value as Boolean) && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU)
        else -> when (val v = value as DataStoreState) {
            is DataStoreEmpty -> error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
            is DataStoreError -> throw v.cause
            is DataStoreValue -> next.emit(v.value)
            is DataStoreOther -> error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
        }
    }
}
