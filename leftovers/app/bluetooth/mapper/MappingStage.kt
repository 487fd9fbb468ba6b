// Library code that R8 merged or inlined into src/main/java/app/bluetooth/mapper/MappingStage.kt, moved out of the app class
// verbatim (first-commit text). It does not compile and is not built: the app now calls the
// real library for this work, or never reached it.

// ---- the else branch: DataStore's state unwrapping (first-commit lines 108-112)
        else -> when (val v = value as DataStoreState) {
            is DataStoreEmpty -> error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
            is DataStoreError -> throw v.cause
            is DataStoreValue -> next.emit(v.value)
            is DataStoreOther -> error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")

// ---- The map/call set's stages 9 to 23 and their imports (first-commit lines 14-19, 59-105), moved out
// verbatim while that set stays out of the build (they need its packet classes). They go back into
// MappingStage when the set is brought in; callers asking for a stage above 16 mean the stage one higher.
import com.priretia.bluetoothlive.model.CallPacket
import com.priretia.bluetoothlive.model.CallSetupPacket
import com.priretia.bluetoothlive.model.CallType
import com.priretia.bluetoothlive.model.DialingCallPacket
import com.priretia.bluetoothlive.model.InCallPacket
import com.priretia.bluetoothlive.model.IncomingCallPacket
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
