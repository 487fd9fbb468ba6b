/*
 * Shows the credit video ad from PaymentFragment's videoAd use case when one is loaded, and
 * otherwise starts a load.
 */
package app.ui.support

import android.util.Log
import app.p2p.AdEventListener
import app.p2p.AdFailed
import app.p2p.AdNotLoaded
import app.p2p.AdShown
import app.p2p.AdState
import app.p2p.LoadedAd
import com.bumptech.glide.LogTags
import com.priretia.bluetoothlive.ui.walkietalkie.PaymentFragment
import kotlinx.coroutines.CoroutineScope

class CreditVideoAdCoroutine(val fragment: PaymentFragment) : suspend (CoroutineScope) -> Unit {


    override suspend fun invoke(scope: CoroutineScope) {
        val useCase = fragment.videoAd
        val activity = fragment.requireActivity()
        // A missing state counts as not loaded. The call then starts loading and returns; the ad
        // is shown as soon as it loads.
        val adState = useCase.adState.value
        if (adState == null || adState is AdNotLoaded) {
            Log.i(LogTags.tagOf(useCase), "showCreditVideoAd : guard video ad not yet loaded")
            useCase.load(activity)
            return
        }

        // The null and AdNotLoaded cases have already returned above. Failed or already-shown ads
        // are ignored here, so showing again needs another call once the state changes.
        when (adState) {
            is AdFailed, is AdShown -> {}
            is LoadedAd -> {
                Log.i(LogTags.tagOf(useCase), "showCreditVideoAd: passed all guards, show ad")
                adState.videoAd.show(activity, AdEventListener(useCase, 0))
            }
            else -> {}
        }
    }
}
