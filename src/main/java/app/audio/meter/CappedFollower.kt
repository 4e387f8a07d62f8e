/*
 * Turns readings of distanceClosure into progress: each attach adds the change since the previous
 * reading to a running sum, passes the sum and capacity through the function picked by capping,
 * and publishes the result divided by capacity.
 */
package app.audio.meter

import com.motionscape.belmenia.Capping

public class CappedFollower(
    private val capacity: Float,
    initial: Float = 0.0f,
    capping: Capping = Capping.none,
    private val distanceClosure: (MotionState) -> Float,
) : ProgressSource {
    private var value = initial
    private val gain = 1f
    private val smoother =
        when (capping) {
            Capping.linear -> ::additive
            Capping.logarithmic -> ::logarithmicDamping
            Capping.none -> ::identity
        }
    private var rawAccumulator = initial * capacity
    /**
     * Starts at 0, so the first attach counts the whole first reading as change.
     */
    private var previousReading = 0f

    override val progress: Float
        get() = value

    override fun attach(source: MotionState) {
        val reading = distanceClosure(source)
        val rawDelta = (reading - previousReading) * gain
        previousReading = reading
        rawAccumulator = smoother(rawAccumulator + rawDelta, capacity)
        value = rawAccumulator / capacity
    }
}
