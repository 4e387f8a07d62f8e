/*
 * Feeds every item of the tone meter's flow into a ToneAverager, which shares a two-slot sum
 * array, a counter and a last-report time seeded with the current clock.
 */
package calibration

import time.Clock2 as AppClock
import kotlin.jvm.internal.Ref

internal suspend inline fun CalibrationViewModel.calibrationLoop() {
    val lastTime = AppClock.currentTimeMillis()
    val sums = FloatArray(2)
    val count = Ref.IntRef()
    belmeniaManager.meter.toneData.collect(
        ToneAverager(this, sums, count, Ref.LongRef().also { it.element = lastTime })
    )
}
