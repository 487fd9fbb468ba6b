/*
 * Lets a Boolean flow collector emit false as a suspending step.
 */
package app.audio

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Boolean>.sendBoolean() = emit(false)
