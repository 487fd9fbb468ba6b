package helper

import android.content.Context

/**
 * The services' log manager: holds the application context that their analytics events are
 * logged with. [kind] is the selector the services pass (1); nothing reads it.
 */
class ServiceHelper(val context: Context, val kind: Int)
