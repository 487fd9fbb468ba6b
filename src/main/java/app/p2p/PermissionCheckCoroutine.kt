/*
 * Suspend step run with a coroutine scope: it asks the controller's channel to reset the network,
 * shows a long no-connection toast and stops if that returns false, and otherwise calls onSuccess.
 */
package app.p2p

import app.core.P2pController
import android.content.Context
import android.widget.Toast
import com.priretia.bluetoothlive.R
import kotlinx.coroutines.CoroutineScope

class PermissionCheckCoroutine(
    private val holder: P2pController,
    private val context: Context,
    private val onSuccess: () -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val resetNetwork = holder.channel.resetNetwork()
        if (!resetNetwork) {
            Toast.makeText(context, R.string.no_connection, Toast.LENGTH_LONG).show()
            return
        }
        onSuccess()
    }
}
