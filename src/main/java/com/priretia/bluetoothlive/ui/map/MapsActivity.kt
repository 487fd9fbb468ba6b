/*
 * Shows a Google map and ties repository and use-case flows to UI handlers, each of which receives
 * this activity. onCreate builds the layout, resets the call session, sets click handlers, starts
 * collecting settings and requests the map asynchronously. Once fine-location permission is held,
 * startLocationFlows starts collectors for user info, peers, progress, location, call events and
 * bus events. onRequestPermissionsResult calls it again after a grant. Errors in those three
 * methods are caught and recorded to Crashlytics, but moveCamera has no such guard.
 */
package com.priretia.bluetoothlive.ui.map

import scheduling.Scheduler

import B6.B_2
import B6.T_2

import repository.AppEventBus
import repository.LocationRepository
import repository.NetworkRepository
import repository.SettingsRepository

import usecase.EventUseCase
import usecase.IceServerUseCase

import app.map.helpers.CallViewModel
import app.map.helpers.MapsActivityHolder
import app.map.helpers.MapsDialogAction
import app.map.helpers.EmptyAction
import app.map.helpers.MapsLaunchCoroutine
import app.map.helpers.UserInfoUpdate
import app.map.helpers.PeerMarkerUpdate
import app.map.helpers.ProgressDialogCoroutine
import app.map.helpers.ToggleDialogCoroutine
import app.map.helpers.LifecycleLaunchCoroutine
import app.map.helpers.IncomingCallNotifierCoroutine
import app.map.helpers.CallNotificationCoroutine
import app.map.helpers.ResultSnackbarCoroutine

import userinfo.UserInfoProvider

import views.ErrorReporter

import dialogs.Toaster

import android.Manifest
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope

import com.priretia.bluetoothlive.R
import com.priretia.bluetoothlive.databinding.ActivityMapsBinding
import com.priretia.bluetoothlive.model.UserInfo
import com.priretia.bluetoothlive.model.latLng
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.firebase.crashlytics.FirebaseCrashlytics

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MapsActivity : AppCompatActivity() {
    /**
     * Both use-case fields share one type; incomingCallUseCase's events drive
     * IncomingCallNotifierCoroutine and cancelDialingUseCase's drive CallNotificationCoroutine.
     */
    @Inject lateinit var incomingCallUseCase: EventUseCase
    @Inject lateinit var cancelDialingUseCase: EventUseCase
    @Inject lateinit var iceServers: IceServerUseCase
    @Inject lateinit var settingsRepository: SettingsRepository
    @Inject lateinit var networkRepository: NetworkRepository
    @Inject lateinit var locationRepository: LocationRepository
    @Inject lateinit var eventBus: AppEventBus
    lateinit var binding: ActivityMapsBinding
    /**
     * Declared lateinit, so reading it before it is assigned throws
     * UninitializedPropertyAccessException; moveCamera depends on it being set.
     */
    lateinit var map: GoogleMap
    var currentZoom: j3.d_2? = null
    var refreshMarkers: j3.b_2? = null
    var cameraPos: UserInfo? = null
    var retries: Int = 0
    @Inject lateinit var viewModel: CallViewModel
    @Inject lateinit var userInfoUseCase: UserInfoProvider

    val items = ArrayList<Any>()

    /**
     * Each action is built on first access and then reused, so it is never created if never read.
     */
    val btnPermission by lazy(MapsDialogAction(this, 6))
    val btnLocation by lazy(MapsDialogAction(this, 4))
    val otherDialog by lazy(MapsDialogAction(this, 1))
    val noDialog by lazy(MapsDialogAction(this, 0))

    override fun onCreate(savedInstanceState: Bundle?) {
        // Any exception here is recorded rather than rethrown, so a failure partway through leaves
        // the activity with only the steps done before it.
        try {
            // The theme is set before super.onCreate and inflation so that views created
            // afterwards use it.
            setTheme(2131886658)
            super.onCreate(savedInstanceState)

            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

            binding = ActivityMapsBinding.inflate(layoutInflater)
            setContentView(binding.root)

            viewModel.session.reset()

            // Cancels the notification with id 998 each time the activity is created.
            NotificationManagerCompat.from(this).cancel(998)
            ErrorReporter.setOnClick(binding.moneyBagImage, this, EmptyAction)
            ErrorReporter.setOnClick(binding.radarImage, this, MapsDialogAction(this, 3))

            // Settings are collected only while the activity is at least STARTED; collection stops
            // below that state and restarts from upstream on return.
            B_2(settingsRepository.settings.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED))
                .onEach(MapsLaunchCoroutine(this, null)).launchIn(lifecycleScope)

            val mapFragment = supportFragmentManager.findFragmentById(R.id.googleMap) as SupportMapFragment
            // The map arrives later through a callback, so no code in onCreate can use map.
            mapFragment.getMapAsync(MapsActivityHolder(this))
        } catch(e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * Each call launches a fresh set of collectors in lifecycleScope, so a second call doubles
     * every handler.
     */
    fun startLocationFlows() {
        try {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {

                // Every STARTED-bound collector pauses in the background and re-subscribes when
                // the activity is visible again.
                userInfoUseCase.observe("MapsActivity").flowWithLifecycle(lifecycle, Lifecycle.State.STARTED).onEach(UserInfoUpdate(this, null)).launchIn(lifecycleScope)
                networkRepository.peers.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED).onEach(PeerMarkerUpdate(this, null)).launchIn(lifecycleScope)
                networkRepository.progress.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED).onEach(ProgressDialogCoroutine(this, null)).launchIn(lifecycleScope)
                locationRepository.location.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED).onEach(ToggleDialogCoroutine(this, null)).launchIn(lifecycleScope)
                
                lifecycleScope.launch(block = LifecycleLaunchCoroutine(this, null))

                // flowOn sits before flowWithLifecycle, so the events source and both T_2 stages
                // run on the IO dispatcher while the onEach handler runs in lifecycleScope.
                T_2(T_2(incomingCallUseCase.source.events, 14), 15).flowOn(Dispatchers.IO).flowWithLifecycle(lifecycle, Lifecycle.State.STARTED).onEach(IncomingCallNotifierCoroutine(this, null)).launchIn(lifecycleScope)
                T_2(T_2(cancelDialingUseCase.source.events, 11), 12).flowOn(Dispatchers.IO).flowWithLifecycle(lifecycle, Lifecycle.State.STARTED).onEach(CallNotificationCoroutine(this, null)).launchIn(lifecycleScope)

                // Bound to CREATED rather than STARTED, so bus events keep reaching the handler
                // while the activity is stopped but not destroyed.
                eventBus.events.flowWithLifecycle(lifecycle, Lifecycle.State.CREATED).onEach(ResultSnackbarCoroutine(this, null)).launchIn(lifecycleScope)

                binding.moneyBagImage.visibility = View.VISIBLE

                // Scheduled only on the permission-granted path, after all collectors are
                // launched.
                Scheduler.schedule(0, MapsDialogAction(this, 5), 31)

            } else {
                // Request code 1 must match the check in onRequestPermissionsResult, or the result
                // is ignored.
                ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), 1)
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        try {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
            // Results carrying any other request code are passed to super and otherwise ignored.
            if (requestCode == 1) {
                // grantResults can be empty when the request is interrupted; that case, like a
                // denial, shows the toast instead of starting the flows.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startLocationFlows()
                } else {
                    Toaster.show(this, 2131820927, 2131820925)
                }
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    fun moveCamera(cameraPos: UserInfo) {
        val position = cameraPos.latLng()
        // never zoom in further than level 18
        val zoom = minOf(map.maxZoomLevel, 18.0F)

        // With a map maximum of 21 the zoom is 18, while a maximum of 16 stays 16.
        map.animateCamera(CameraUpdateFactory.newLatLngZoom(position, zoom))
    }
}
