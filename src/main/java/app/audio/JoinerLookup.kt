/*
 * Handles one received sample buffer tagged with its sender's IP. It queues the samples for
 * playback, then emits an Incoming event labelled with the matching joiner's name, or with the IP
 * when no joiner matches or the name is null.
 */
package app.audio

import app.timer.ObservedValueBinder
import app.ui.support.Incoming
import app.util.AmplitudeCalculator
import com.priretia.bluetoothlive.model.Joiner

class JoinerLookup(val owner: WalkieTalkieBaseService, private val source: ObservedValueBinder) {

    suspend fun invoke(pair: Pair<ShortArray, String>) {
        val pairFirst: ShortArray = pair.first
        var pairSecond: String = pair.second
        // If several joiners share the IP, the first one wins.
        val match = owner.joiners.firstOrNull { joiner: Joiner -> joiner.ip == pairSecond }
        if (match != null) {
            val name = match.name
            if (name != null) {
                pairSecond = name
            }
        }
        // Playback is queued before the amplitude event is emitted.
        source.execute { AudioLoadJob(owner, pairFirst).run() }
        owner.commandFlow.emit(Incoming(pairSecond, AmplitudeCalculator.calculate(pairFirst)))
    }
}
