package app.ui.support

import android.util.Log
import androidx.lifecycle.MutableLiveData
import app.p2p.AdEventListener
import app.p2p.AdFailed
import app.p2p.AdNotLoaded
import app.p2p.AdShown
import app.p2p.AdState
import app.p2p.LoadedAd
import com.priretia.bluetoothlive.ui.walkietalkie.PaymentFragment
import kotlinx.coroutines.CoroutineScope

class CreditVideoAdCoroutine(val fragment: PaymentFragment) : suspend (CoroutineScope) -> Unit {


    override suspend fun invoke(scope: CoroutineScope) {
        val useCase = fragment.videoAdUseCase
        val activity = fragment.requireActivity()
        // A missing state counts as not loaded. The call then starts loading and returns without
        // showing anything, so a later call is needed to show the ad.
        val adState = (useCase.y as MutableLiveData<*>).value as AdState?
        if (adState == null || adState is AdNotLoaded) {
            Log.i(com.bumptech.glide.c_2.n(useCase), "showCreditVideoAd : guard video ad not yet loaded")
            useCase.t(activity)
            return
        }

        // Failed or already-shown ads are ignored. Only a LoadedAd is shown, with an
        // AdEventListener built from useCase and 0.
        when (adState) {
            is AdFailed, is AdShown -> {}
            is LoadedAd -> {
                Log.i(com.bumptech.glide.c_2.n(useCase), "showCreditVideoAd: passed all guards, show ad")
                adState.ad.show(activity, AdEventListener(useCase, 0))
            }
            else -> {}
        }
    }
}
