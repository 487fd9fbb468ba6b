/*
 * Checks that PeerRepository, created on a plain Robolectric application, reports the GPS provider
 * as enabled and then emits a fix. The permission grant and the enabled provider are set before
 * the repository is created. A location is fed repeatedly until the collecting coroutine has its
 * first value, because the listener may register after the first simulated fix.
 */
package app.core

import android.Manifest
import android.app.Application
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Location updates and the provider state reach PeerRepository's flows. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LocationTest {
    @Test
    fun locationsArrive() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val locationManager = context.getSystemService(LocationManager::class.java)
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val repository = PeerRepository(context)

        assertEquals(true, withTimeout(5000) { repository.peersStateFlow.first() })
        // The collector runs on IO so that this runBlocking thread stays free to feed locations
        // and run the main looper.
        val first = async(Dispatchers.IO) { withTimeout(10_000) { repository.peersFlow.first() } }
        while (!first.isCompleted) {
            shadowOf(locationManager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
                latitude = 35.0
                longitude = 139.0
                time = System.currentTimeMillis()
            })
            // Idling the main looper runs the location callbacks queued there. Without it, the
            // flow would not see the fix.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(100)
        }
        // A zero delta works because the value is passed through unchanged.
        assertEquals(35.0, (first.await() as Location).latitude, 0.0)
    }
}
