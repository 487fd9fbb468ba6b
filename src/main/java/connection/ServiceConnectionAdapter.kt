/*
 * Wires the walkie-talkie fragment to its service once the connection is made. It stores the
 * service taken from the local binder and attaches the talk button's touch listener. It then
 * launches collectors for the service's state, countdown, loading, message and dispatch flows in
 * the view lifecycle scope. All of these flows except dispatch run only while the view is RESUMED.
 * On disconnect only the stored service reference is cleared, and any kind other than 1 makes both
 * callbacks do nothing.
 */
package connection

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import android.util.Log
import androidx.activity.addCallback
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.timer.ObservedValueBinder
import com.bumptech.glide.LogTags
import handlers.FragmentBackHandler
import app.ui.support.WalkieTalkieAction
import app.ui.support.WalkieTalkieCountdownCollector
import app.ui.support.WalkieTalkieDispatchCoroutine
import app.ui.support.WalkieTalkieLoadingCollector
import app.ui.support.WalkieTalkieMessageCollector
import app.ui.support.WalkieTalkieStateCollector
import app.ui.support.TaggedArgs
import app.ui.touch.FragmentTouchListener
import app.audio.WalkieTalkieBaseService as WalkieTalkieService
import com.priretia.bluetoothlive.ui.walkietalkie.WalkieTalkieFragment
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Connects the walkie-talkie screen (kind 1, target WalkieTalkieFragment) to its service. A
 * target of the wrong type fails with ClassCastException in both callbacks.
 */
class ServiceConnectionAdapter(
    val target: Any,
    val kind: Int
) : ServiceConnection {

    /**
     * Must run while the fragment's view exists, because binding is force-unwrapped and
     * viewLifecycleOwner is read. A connection delivered before the view is created or after it is
     * destroyed therefore throws.
     */
    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        when (kind) {
            1 -> {
                val fragment = target as WalkieTalkieFragment

                Log.i(LogTags.tagOf(this), "onServiceConnected")

                // A binder that is not a LocalBinder, including a null one, throws here before any
                // UI is wired.
                fragment.service =
                    (service as WalkieTalkieService.LocalBinder).service

                // Bind the fragment's UI to the freshly connected service
                Log.i(LogTags.tagOf(fragment), "setup")

                fragment.binding!!.buttonTalk
                    .setOnTouchListener(FragmentTouchListener(fragment, 1))

                // Each flow below uses the same chain. onEach runs the collector, and
                // flowWithLifecycle stops the upstream collection when the view drops below
                // RESUMED and restarts it when the view returns. launchIn ties the job to the view
                // scope, so it is cancelled when the view is destroyed. A null flow or a null
                // service simply skips that collector.
                fragment.service?.stateFlow?.let { flow ->
                    flow.onEach(WalkieTalkieStateCollector(fragment, null) as suspend (Any) -> Unit)
                        .flowWithLifecycle(
                            fragment.viewLifecycleOwner.lifecycle,
                            Lifecycle.State.RESUMED
                        )
                        .launchIn(fragment.viewLifecycleOwner.lifecycleScope)
                }

                // Both binders are created even when the service is null. In that case the
                // dispatch collector never starts, and these binders are not passed to anything.
                val firstBinder = ObservedValueBinder(
                    fragment.viewLifecycleOwner.lifecycleScope,
                    WalkieTalkieAction(fragment, 6),
                    WalkieTalkieAction(fragment, 7),
                    8
                )

                val secondBinder = ObservedValueBinder(
                    fragment.viewLifecycleOwner.lifecycleScope,
                    WalkieTalkieAction(fragment, 4),
                    WalkieTalkieAction(fragment, 5),
                    8
                )

                // Both binders are handed to the dispatch coroutine below, so their actions fire
                // from the amplitudes.
                fragment.service?.countdownFlow?.let { flow ->
                    flow.onEach(
                        WalkieTalkieCountdownCollector(fragment, null) as suspend (Long?) -> Unit
                    )
                        .flowWithLifecycle(
                            fragment.viewLifecycleOwner.lifecycle,
                            Lifecycle.State.RESUMED
                        )
                        .launchIn(fragment.viewLifecycleOwner.lifecycleScope)
                }

                fragment.service?.loadingFlow?.let { flow ->
                    flow.onEach(WalkieTalkieLoadingCollector(fragment, null) as suspend (Boolean) -> Unit)
                        .flowWithLifecycle(
                            fragment.viewLifecycleOwner.lifecycle,
                            Lifecycle.State.RESUMED
                        )
                        .launchIn(fragment.viewLifecycleOwner.lifecycleScope)
                }

                fragment.service?.messageFlow?.let { flow ->
                    flow.onEach(WalkieTalkieMessageCollector(fragment, null) as suspend (TaggedArgs) -> Unit)
                        .flowWithLifecycle(
                            fragment.viewLifecycleOwner.lifecycle,
                            Lifecycle.State.RESUMED
                        )
                        .launchIn(fragment.viewLifecycleOwner.lifecycleScope)
                }

                // Collected without a lifecycle bound, only scoped to the view's lifetime
                fragment.service?.let { connected ->
                    connected.dispatchFlow()
                        .onEach(WalkieTalkieDispatchCoroutine(firstBinder, secondBinder, fragment) as suspend (Any) -> Unit)
                        .launchIn(fragment.viewLifecycleOwner.lifecycleScope)
                }

                // The callback is registered against the view lifecycle owner, so it is removed
                // automatically when the view is destroyed.
                fragment.requireActivity().onBackPressedDispatcher.addCallback(
                    fragment.viewLifecycleOwner,
                    true,
                    FragmentBackHandler(fragment, 7)
                )
            }

        }
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        when (kind) {
            1 -> {
                val fragment = target as WalkieTalkieFragment

                Log.i(LogTags.tagOf(this), "onServiceDisconnected")

                // Only the reference is cleared. Collectors launched on connect keep running in
                // the view scope until the view itself is destroyed.
                fragment.service = null
            }

        }
    }
}
