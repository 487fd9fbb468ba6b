package app.ui.support

/**
 * What the talk screen shows about the channel. The service emits these on its state flow.
 */
abstract class WalkieTalkieState

/** No channel yet: the screen shows its loading view. */
object ChannelNotFormedEvent : WalkieTalkieState()

/** A guest lost the group after the channel had formed. */
object MembershipLostState : WalkieTalkieState()

/** The host ended the channel. */
object ChannelClosedState : WalkieTalkieState()

/** The connection to the channel's group owner failed. */
object FailureState : WalkieTalkieState()

/** The device is already in another role for this group. */
object RoleConflictState : WalkieTalkieState()
