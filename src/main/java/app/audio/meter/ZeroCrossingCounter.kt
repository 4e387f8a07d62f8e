/*
 * Measures progress toward a swing of 20 in a closure's reading: movement in the current direction
 * accumulates, and passing 20 flips the direction and restarts the sum. Progress is the
 * accumulated distance over 20.
 */
package app.audio.meter

import app.core.ResultMapper
import time.Clock2
import kotlin.math.abs
import kotlin.math.max

class ZeroCrossingCounter(private val distanceClosure: ResultMapper) : ProgressSource {
    private var level = 0f
    override val progress: Float
        get() = level

    private var lastValue = 0f
    private var accumulatedDistance = 0f
    private var incrementing = true
    private var lastCrossed = Clock2.timeSource.currentTimeMillis()
    private val distanceThreshold = 20f
    private var crossed = false

    private var crossings = 0f

    private val frequencyDivisor = 100f
    private var ratio = 0f

    override fun attach(source: MotionState) {
        val currentValue = (distanceClosure(source) as Number).toFloat()

        val deltaValue = currentValue - lastValue
        lastValue = currentValue

        // E.g. while increasing, readings 15 then 25 give a sum of 15 (level 0.75); then 25 > 20
        // flips the direction to decreasing and the level falls to 0.
        if ((incrementing && deltaValue > 0) || (!incrementing && deltaValue < 0)) {
            accumulatedDistance += abs(deltaValue)
            if (accumulatedDistance > distanceThreshold) {
                crossed = true
                accumulatedDistance = 0f
                incrementing = !incrementing
                lastCrossed = Clock2.timeSource.currentTimeMillis()
            }
        } else if (level == 0f) {
            crossings += deltaValue
        } else {
            accumulatedDistance -= abs(deltaValue / (1))
            accumulatedDistance = max(accumulatedDistance, 0f)
        }
        level = accumulatedDistance / distanceThreshold
        ratio = crossings / frequencyDivisor
    }
}
