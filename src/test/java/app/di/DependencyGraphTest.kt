/*
 * Starts MainActivity with the application's generated graph and compares, by identity, what each
 * screen and service received with what the graph's providers return. It opens Home, then the
 * join, menu, payment and members dialogs through the nav controller, idling the main looper after
 * each navigation so the fragment is attached and filled in. Finally it creates both walkie-talkie
 * services. assertSame requires the same instance from each provider, not merely an equal one.
 */
package app.di

import android.content.Intent
import android.os.Looper
import android.provider.Settings
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import app.audio.WalkieTalkieBaseService
import com.priretia.bluetoothlive.R
import com.priretia.bluetoothlive.model.Joiner
import com.priretia.bluetoothlive.service.WalkieTalkieGuestService
import com.priretia.bluetoothlive.service.WalkieTalkieHostService
import com.priretia.bluetoothlive.ui.MainActivity
import com.priretia.bluetoothlive.ui.walkietalkie.ChannelJoinersFragment
import com.priretia.bluetoothlive.ui.walkietalkie.HomeFragment
import com.priretia.bluetoothlive.ui.walkietalkie.JoinChannelFragment
import com.priretia.bluetoothlive.ui.walkietalkie.MenuFragment
import com.priretia.bluetoothlive.ui.walkietalkie.PaymentFragment
import app.ui.support.ChannelJoinersDialogArgs
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The program builds one graph, and every screen and service gets its singletons. */
@RunWith(RobolectricTestRunner::class)
class DependencyGraphTest {
    @Test
    fun screensAndServicesShareTheSingletons() {
        // This is installed before the activity, and so the graph, is created.
        keystore.AndroidKeyStoreStandIn.install()
        Settings.Global.putString(RuntimeEnvironment.getApplication().contentResolver, "device_name", "Test phone")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        val graph = (activity.application as BaseApplication).generatedComponent() as AppComponent
        val bus = graph.eventBusProvider.get()
        val settings = graph.packetStoreProvider.get()
        val payment = graph.repositoryProvider.get()
        val p2p = graph.wifiServiceProvider.get()
        val location = graph.deviceStoreProvider.get()
        // Provider and field names differ: wifiServiceProvider's object is networkRepository,
        // packetStoreProvider's is settingsRepository, repositoryProvider's is paymentRepository
        // and deviceStoreProvider's is locationRepository.
        assertSame(p2p, activity.networkRepository)
        assertSame(settings, activity.settingsRepository)
        assertNotNull(activity.adConsentUseCase)

        val home = shown(activity, HomeFragment::class.java)
        assertSame(payment, home.paymentRepository)
        assertSame(bus, home.eventBus)
        val nav = Navigation.findNavController(activity, R.id.nav_host_fragment)
        nav.navigate(R.id.show_join_channel_dialog)
        idle()
        val join = shown(activity, JoinChannelFragment::class.java)
        assertSame(p2p, join.networkRepository)
        assertSame(location, join.locationRepository)
        nav.navigate(R.id.show_menu_dialog)
        idle()
        assertNotNull(shown(activity, MenuFragment::class.java).checkInternetUseCase)
        nav.navigate(R.id.show_payment_dialog)
        idle()
        val pay = shown(activity, PaymentFragment::class.java)
        assertSame(payment, pay.paymentRepository)
        assertNotNull(pay.videoAd)
        // The args carry a one-joiner array, and the dialog opens with them. Only its
        // settingsRepository is checked.
        nav.navigate(ChannelJoinersDialogArgs(true, "secret", arrayOf(Joiner("1", "Ann", "192.0.2.1"))))
        idle()
        assertSame(settings, shown(activity, ChannelJoinersFragment::class.java).settingsRepository)

        for (type in listOf(WalkieTalkieHostService::class.java, WalkieTalkieGuestService::class.java)) {
            // create() runs the service's onCreate, and its fields are filled in by then.
            val service: WalkieTalkieBaseService = Robolectric.buildService(type, Intent()).create().get()
            assertSame(bus, service.eventBus)
            assertSame(p2p, service.networkRepository)
            assertSame(settings, service.settingsRepository)
            assertSame(graph.sessionProvider.get(), service.datagramRepository)
            // These fields are read by reflection from WalkieTalkieBaseService itself, so the
            // lookup works for both subclasses.
            assertSame(payment, field(service, "paymentRepository"))
            assertSame(location, field(service, "locationRepository"))
        }
    }

    private fun <T : Fragment> shown(activity: MainActivity, type: Class<T>): T =
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.fragments.filterIsInstance(type).single()

    private fun field(service: WalkieTalkieBaseService, name: String): Any? =
        WalkieTalkieBaseService::class.java.getDeclaredField(name).apply { isAccessible = true }.get(service)

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
}
