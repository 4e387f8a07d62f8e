/*
 * Collects tone meter items, publishes each one to the view-model state, and accumulates energy
 * and sample level. Once at least a second has passed since the last report, it writes both
 * averages to the state label and resets the sums, count and timer.
 */
package calibration

import app.audio.meter.ToneDataItem
import app.chart.ChartUtils.formatDecimals as round
import time.Clock2 as AppClock
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

internal class ToneAverager(
    private val viewModel: CalibrationViewModel,
    val sums: FloatArray,
    private val count: Ref.IntRef,
    private val lastTime: Ref.LongRef
) : FlowCollector<ToneDataItem> {
    override suspend fun emit(value: ToneDataItem) {
        viewModel.state.toneItem.value = value
        // Non-finite readings add zero but still count, so they pull the average toward zero.
        sums[0] += if (value.energyDb.isFinite()) value.energyDb else 0.0f
        val fArr = sums
        sums[1] += if (value.sampleLevel.isFinite()) {
            value.sampleLevel
        } else {
            0.0f
        }
        count.element++
        val now = AppClock.currentTimeMillis()
        // Count is at least 1 here because it was incremented above, so the division is defined.
        // Example: energies -20 and -22 over two items give -21.0, padded to six characters.
        if (now - lastTime.element >= 1000) {
            val label = "" +
                    "AvgToneCalibration(" +
                    "engy=${round(
                        1,
                        sums[0].div(count.element)
                    ).padStart(6, ' ')}, " +
                    "str=${round(
                        1,
                        sums[1].div(count.element)
                    ).padStart(6, ' ')})"
            viewModel.state.label = label
            lastTime.element = AppClock.currentTimeMillis()
            count.element = 0
            // fArr is the same array as sums, so this clears both running totals.
            fArr.fill(0.0f)
        }
    }
}
