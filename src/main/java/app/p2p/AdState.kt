package app.p2p

/**
 * State of the payment screen's rewarded video ad, held by [VideoAdUseCase.adState]. [LoadedAd]
 * holds an ad that is ready to show.
 */
abstract class AdState

/** No ad has been asked for yet. */
object AdNotLoaded : AdState() {
    override fun toString() = "NotLoaded"
}

/** The ad failed to load or show. */
object AdFailed : AdState() {
    override fun toString() = "Failed"
}

/** The ad is on screen. */
object AdShown : AdState() {
    override fun toString() = "Shown"
}

/** The user closed the ad. */
object ClosedAd : AdState() {
    override fun toString() = "Closed"
}

/** The user asked to watch an ad that is still loading: it is shown as soon as it loads. */
object ShowRequestedAd : AdState() {
    override fun toString() = "ShowRequested"
}
