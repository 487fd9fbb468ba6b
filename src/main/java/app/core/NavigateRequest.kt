package app.core

/** Asks the Home screen to open the payment screen. */
object NavigateRequest : ActionRequest()
