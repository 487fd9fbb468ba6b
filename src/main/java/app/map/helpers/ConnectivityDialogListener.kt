/*
 * Handles a click on a connectivity dialog shown over MapsActivity and picks the action from kolo:
 * 0 restores the internet connection, and any other value opens the system location settings.
 */
package app.map.helpers

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.wifi.WifiManager
import android.os.Build
import android.provider.Settings
import com.priretia.bluetoothlive.ui.map.MapsActivity

class ConnectivityDialogListener(
    val activity: MapsActivity,
    val kolo: Int
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when(kolo) {
            0 -> {
                // From Android 10 (Q), apps can no longer switch Wi-Fi on themselves, so the
                // internet connectivity panel is shown instead. On older versions the Wi-Fi
                // manager enables Wi-Fi directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val intent = Intent(Settings.Panel.ACTION_INTERNET_CONNECTIVITY)
                    activity.startActivity(intent)
                } else {
                    val wifiManager = activity.applicationContext
                        .getSystemService(Context.WIFI_SERVICE) as WifiManager
                    wifiManager.isWifiEnabled = true
                }
            }
            else -> activity.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
        }
    }
}
