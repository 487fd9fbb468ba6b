package app.audio

import androidx.lifecycle.LifecycleService
import app.core.EventBus
import dagger.hilt.android.internal.managers.ServiceComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * Lifecycle-aware service with the Hilt service plumbing: [generatedComponent] is the service
 * component (app.di.DeviceComponent, built by app.di.ServiceCBuilder), and each subclass injects
 * its own fields from it in [injectMembers], called from its onCreate.
 */
abstract class AndroidServiceBase : LifecycleService(), GeneratedComponentManagerHolder {

    /** Set by injectMembers. */
    lateinit var eventBus: EventBus

    private val componentManager by lazy { ServiceComponentManager(this) }

    override fun componentManager(): GeneratedComponentManager<*> = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    abstract fun injectMembers()
}
