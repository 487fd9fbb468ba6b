package app.ui.support

/**
 * One voice level on the talk screen: [OutgoingAmplitude] for the own microphone, [Incoming] for
 * the member who is speaking.
 */
abstract class AmplitudeState
