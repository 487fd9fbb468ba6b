/*
 * Re-emits the channel-formed state, tagged "switchMode", without sending a join.
 */
package app.audio

class SwitchModeRoutine(
    private val service: WalkieTalkieBaseService,
) {

    suspend operator fun invoke() {
        service.emitChannelFormedState(tag = "switchMode", sendJoin = false)
    }

}
