package connection

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import android.os.Message
import android.os.Messenger
import android.util.Log
import androidx.activity.addCallback
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.timer.ObservedValueBinder
import app.ui.navigation.FragmentBackHandler
import app.ui.support.WalkieTalkieAction
import app.ui.support.WalkieTalkieCountdownCollector
import app.ui.support.WalkieTalkieDispatchCoroutine
import app.ui.support.WalkieTalkieLoadingCollector
import app.ui.support.WalkieTalkieMessageCollector
import app.ui.support.WalkieTalkieStateCollector
import app.ui.touch.FragmentTouchListener
import com.priretia.bluetoothlive.service.WalkieTalkieService
import com.priretia.bluetoothlive.ui.walkietalkie.WalkieTalkieFragment
import com.google.android.gms.internal.ads.Ad
import java.util.concurrent.LinkedBlockingDeque
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import session.SessionConnectionAdapter
import session.SessionDisconnectTask
import sessionclient.DrainedMessagesSender
import tasks.SessionConnectTask

/**
 * One connection class serves four owners, chosen by kind: 0, 1 and 2 each expect a specific
 * target type, and any other kind expects Ad. A target of the wrong type for its kind fails with
 * ClassCastException in both callbacks.
 */
class ServiceConnectionAdapter(
    val target: Any,
    val kind: Int
) : ServiceConnection {

    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        when (kind) {
            0 -> {
                val outer = target as ConnectionOwner

                outer.logger.log(
                    "ServiceConnectionImpl.onServiceConnected(%s)",
                    name
                )

                // The connect work is posted to the owner's handler, so it runs on that handler's
                // thread after this callback has returned.
                outer.handler().post(ConnectTask(this, service))
            }

            1 -> {
                val fragment = target as WalkieTalkieFragment

                Log.i(com.bumptech.glide.c_2.n(this), "onServiceConnected")

                // This cast assumes the binder is the service's LocalBinder, which only holds when
                // the service runs in this process. Any other binder throws here.
                fragment.service =
                    (service as WalkieTalkieService.LocalBinder).service

                // Bind the fragment's UI to the freshly connected service
                Log.i(com.bumptech.glide.c_2.n(fragment), "setup")

                // This throws if the fragment's view binding is already gone when the connection
                // arrives.
                fragment.binding!!.talkButton
                    .setOnTouchListener(FragmentTouchListener(fragment, 1))

                // Each flow is collected only while the view is at least RESUMED. Collection stops
                // when the view drops below that state and restarts when it resumes.
                fragment.service?.stateFlow?.let { flow ->
                    flow.onEach(WalkieTalkieStateCollector(fragment, null))
                        .flowWithLifecycle(
                            fragment.viewLifecycleOwner.lifecycle,
                            Lifecycle.State.RESUMED
                        )
                        .launchIn(fragment.viewLifecycleOwner.lifecycleScope)
                }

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

                // Both binders are handed to the countdown collector, so their actions fire from
                // countdown values.
                fragment.service?.countdownFlow?.let { flow ->
                    flow.onEach(
                        WalkieTalkieCountdownCollector(firstBinder, secondBinder, fragment, null)
                    )
                        .flowWithLifecycle(
                            fragment.viewLifecycleOwner.lifecycle,
                            Lifecycle.State.RESUMED
                        )
                        .launchIn(fragment.viewLifecycleOwner.lifecycleScope)
                }

                fragment.service?.loadingFlow?.let { flow ->
                    flow.onEach(WalkieTalkieLoadingCollector(fragment, null))
                        .flowWithLifecycle(
                            fragment.viewLifecycleOwner.lifecycle,
                            Lifecycle.State.RESUMED
                        )
                        .launchIn(fragment.viewLifecycleOwner.lifecycleScope)
                }

                fragment.service?.messageFlow?.let { flow ->
                    flow.onEach(WalkieTalkieMessageCollector(fragment, null))
                        .flowWithLifecycle(
                            fragment.viewLifecycleOwner.lifecycle,
                            Lifecycle.State.RESUMED
                        )
                        .launchIn(fragment.viewLifecycleOwner.lifecycleScope)
                }

                // Collected without a lifecycle bound, only scoped to the view's lifetime
                fragment.service?.let { connected ->
                    connected.dispatchFlow()
                        .onEach(WalkieTalkieDispatchCoroutine(fragment, null))
                        .launchIn(fragment.viewLifecycleOwner.lifecycleScope)
                }

                // The back callback starts enabled. It is removed automatically when the view
                // lifecycle is destroyed.
                fragment.requireActivity().onBackPressedDispatcher.addCallback(
                    fragment.viewLifecycleOwner,
                    true,
                    FragmentBackHandler(fragment, 7)
                )
            }

            2 -> {
                val outer = target as SessionConnectionAdapter

                outer.logger.log(
                    "ServiceConnectionImpl.onServiceConnected(%s)",
                    name
                )

                outer.handler().post(SessionConnectTask(this, service))
            }

            else -> {
                val client = target as Ad

                Log.d(
                    "SessionLifecycleClient",
                    "Connected to SessionLifecycleService. Queue size ${(client.y as LinkedBlockingDeque<*>).size}"
                )

                // The Messenger is stored before the queue is drained.
                client.x = Messenger(service)

                val drained = java.util.ArrayList<Message>()
                (client.y as LinkedBlockingDeque<*>).drainTo(drained)

                CoroutineScope(client.w as CoroutineContext).launch(
                    block = DrainedMessagesSender(client, drained, null)
                )
            }
        }
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        when (kind) {
            0 -> {
                val outer = target as ConnectionOwner

                outer.logger.log(
                    "ServiceConnectionImpl.onServiceDisconnected(%s)",
                    name
                )

                outer.handler().post(DisconnectTask(this, 1))
            }

            1 -> {
                val fragment = target as WalkieTalkieFragment

                Log.i(com.bumptech.glide.c_2.n(this), "onServiceDisconnected")

                // Collectors already launched keep running until the view's lifecycle scope ends.
                // Only the service reference is cleared.
                fragment.service = null
            }

            2 -> {
                val outer = target as SessionConnectionAdapter

                outer.logger.log(
                    "ServiceConnectionImpl.onServiceDisconnected(%s)",
                    name
                )

                outer.handler().post(SessionDisconnectTask(this, 1))
            }

            else -> {
                val client = target as Ad

                Log.d(
                    "SessionLifecycleClient",
                    "Disconnected from SessionLifecycleService"
                )

                client.x = null
            }
        }
    }
}
