package event

import app.core.ActionRequest

/** Asks the running walkie-talkie service to leave the channel (a host ends it for everyone). */
object LeaveChannelEvent : ActionRequest()
