package app.util

import kotlin.math.abs

/** The level of a chunk of 16-bit samples for the wave views. */
object AmplitudeCalculator {
    /** The peak of [samples] as a share of full scale: 0 for silence (or no samples), up to 1. */
    @JvmStatic
    fun calculate(samples: ShortArray): Float {
        var peak = 0
        for (s in samples) peak = maxOf(peak, abs(s.toInt()))
        return (peak.toFloat() / Short.MAX_VALUE).coerceAtMost(1f)
    }
}
