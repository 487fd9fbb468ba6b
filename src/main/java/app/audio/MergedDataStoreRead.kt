package app.audio

import b0.N
import b0.Q_2
import b0.X_2
import b0.Y_2

/**
 * Library code that R8 merged into AudioLoadJob's companion: DataStore's locked read of the current
 * state (readDataAndUpdateCache). Nothing in the app calls it; split off and left out of the build.
 */
internal class MergedDataStoreRead {
    companion object {
        /**
         * Reads the state from [n]; on failure returns a [Q_2] holding the error and the value read from n.d().
         */
        suspend fun <T> awaitState(n: N): Pair<Y_2<T>, Boolean> {
            // Any Throwable from n.c(true), cancellation included, becomes a Q_2 instead of
            // propagating.
            val state: Y_2<Nothing?> = try {
                val value: Y_2<Nothing?> = (n.c(true)) as Y_2<Nothing?>
                value
            } catch (e: Throwable) {
                val provider: X_2 = n.d()
                val failure = Q_2(e, provider.a())
                failure
            }

            // The Boolean is always true.
            return Pair(state as Y_2<T>, true)
        }
    }
}
