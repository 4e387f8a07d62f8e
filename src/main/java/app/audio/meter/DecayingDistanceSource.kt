/*
 * Turns changes in a closure's reading into a 0..1 level through softValue. softValue follows
 * large changes and otherwise drifts toward 0.5 by a step tied to the time since the previous
 * attach.
 */
package app.audio.meter

import app.core.ResultMapper
import time.Clock2
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

class DecayingDistanceSource(
    private val distanceClosure: ResultMapper
) : ProgressSource {
    private var level = 0f
    override val progress: Float
        get() = level
    private var lastValue = 0f
    private var lastTimeMillis = Clock2.timeSource.currentTimeMillis()
    private var softValue = 1.0f

    override fun attach(source: MotionState) {
        val currentTimeMillis = Clock2.timeSource.currentTimeMillis()
        val value = (distanceClosure(source) as Number).toFloat()
        val delta = (value - lastValue) / 30
        val elapsed = (currentTimeMillis - lastTimeMillis) / 1000.0
        // The step is one unit per 3 s: 300 ms between calls gives step 0.1, so the reading must
        // move by more than 3 to count as a change.
        val step = (elapsed / 3.0).toFloat()

        if (abs(delta) > step) {
            softValue = max(min(softValue + delta, 1f), 0f)
        } else {
            softValue =
                if (softValue > 0.5f)
                    max(0.5f, softValue - step)
                else
                    min(0.5f, softValue + step)
        }
        val decayedValue = softValue - (1 - 0.96666664f)
        // A higher softValue gives a lower level, clamped to 0..1; softValue 1 maps to level 0.
        level = min(max(1 - max(decayedValue, 0f) / (1 - (1 - 0.96666664f)), 0f), 1f)
        lastValue = value
        lastTimeMillis = currentTimeMillis
    }
}
