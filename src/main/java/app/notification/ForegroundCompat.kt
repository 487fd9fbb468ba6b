package app.notification

import android.app.Notification
import android.app.Service
import android.content.pm.ServiceInfo
import androidx.core.app.ServiceCompat

/**
 * Puts [service] in the foreground with [notification] (id 1000). From Android 10 the types are
 * given too; Android 14 requires them, and they must match the manifest's
 * (microphone|connectedDevice).
 */
fun startForegroundCompat(service: Service, notification: Notification) {
    ServiceCompat.startForeground(
        service,
        1000,
        notification,
        ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE or ServiceInfo.FOREGROUND_SERVICE_TYPE_CONNECTED_DEVICE,
    )
}
