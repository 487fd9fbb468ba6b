package app.core

/** Asks the Home screen to start the in-app review flow (posted when a talk session ends). */
object ReviewRequest : ActionRequest()
