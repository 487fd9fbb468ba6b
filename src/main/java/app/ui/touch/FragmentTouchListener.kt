package app.ui.touch

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.priretia.bluetoothlive.ui.walkietalkie.WalkieTalkieFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Touch listener of the walkie-talkie screen; kind 1 is the push-to-talk button: pressing it starts
 * recording and sending (the service's startRecording, held as its serviceScope job, as the open-mic
 * switch does), lifting or cancelling the touch stops it. The touch is not consumed, so the button
 * still shows its pressed state.
 */
class FragmentTouchListener(private val fragment: WalkieTalkieFragment, private val kind: Int) :
    View.OnTouchListener {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (kind != 1) throw AssertionError(kind)
        val service = fragment.service ?: return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> if (service.serviceScope == null) {
                service.serviceScope = service.lifecycleScope.launch(Dispatchers.Default) { service.startRecording() }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                service.serviceScope?.cancel()
                service.serviceScope = null
            }
        }
        return false
    }
}
