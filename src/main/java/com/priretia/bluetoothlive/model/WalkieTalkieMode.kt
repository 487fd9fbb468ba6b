package com.priretia.bluetoothlive.model

/**
 * How the talk button works: PushToTalk sends while it is held; OpenMic sends all the time.
 */
sealed class WalkieTalkieMode {
    object PushToTalk : WalkieTalkieMode() {
        override fun toString() = "PushToTalk"
    }

    object OpenMic : WalkieTalkieMode() {
        override fun toString() = "OpenMic"
    }
}
