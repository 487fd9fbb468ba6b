package app.audio

class StartRecordingRoutine(
    private val service: WalkieTalkieBaseService,
) {

    suspend operator fun invoke() {
        // Hands the audio state an adapter continuation bound to this service.
        service.audioRepository.audioState.runWith(
            AdapterContinuation(
                service = service,
                count = 1,
            )
        )
    }

}
