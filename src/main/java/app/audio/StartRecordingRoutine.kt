package app.audio

class StartRecordingRoutine(
    private val service: WalkieTalkieBaseService,
) {

    suspend operator fun invoke() {
        // Collecting the audio state records; SessionTracker (mode 1) sends each chunk.
        service.audioRepository.audioState.collect(
            SessionTracker(
                owner = service,
                mode = 1,
            )
        )
    }

}
