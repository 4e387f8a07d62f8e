/*
 * Keeps a velocity built from Velocity readings, each filtered by snr and combined with the
 * previous value according to decay, and records it as a fraction of maxSpeed into a WaveHistory.
 * applyVelocity, using the reading's own time, and the loop started by start both call advance;
 * peak reads the newest signed sample under the tracker's lock.
 */
package app.audio.meter

import com.motionscape.belmenia.model.Decay
import app.scope.AppScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import app.mandala.WaveHistory
import app.model.velocity.Velocity
import time.Clock2
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.roundToLong

public class MotionState(
    sampleRate: Float,
    decay: Decay,
) {
    private var maxSpeed = 120f
    private val decayMode: Decay = decay
    private val decayFactor =
        if (decay == Decay.ratio) {
            0f.pow(1 / 120f)
        } else if (decay == Decay.none) {
            0.0f
        } else {
            0.0f
        }
    val peak: Float
        get() = synchronized(tracker) {
            tracker.signedSeries.lastOrNull()?.value ?: 0f
        }

    private var velocity = 0f
    private var lastUpdateMillis = Clock2.timeSource.currentTimeMillis()

    init {
        // maxSpeed is at least 120; with sampleRate 48000, 1/sampleRate is tiny and 120 stays.
        maxSpeed = max(120f, 1 / sampleRate)
    }

    /**
     * Declared after init so WaveHistory gets the adjusted maxSpeed, since initializers run in
     * declaration order.
     */
    private val tracker = WaveHistory(maxSpeed)
    var job: Job? = null
    private var previousValue = 0f

    public fun start() {
        // A second call does nothing while job is set.
        if (job != null) return
        // With maxSpeed 120 the loop waits round(8.33) = 8 ms between advances.
        val interval = (1 / maxSpeed).toDouble()
        job = AppScope.scope.launch(Dispatchers.IO) {
            while (isActive) {
                val currentTimeMillis = Clock2.timeSource.currentTimeMillis()
                advance(currentTimeMillis)
                delay((interval * 1000).roundToLong())
            }
        }
    }

    public fun advance(currentTimeMillis: Long) {
        val history = tracker
        // Positive and negated speed feed the two peak series; signed and absolute speed feed the
        // sample series.
        val speed = history.velocity / maxSpeed
        history.trackPeak(history.positiveSeries, speed, currentTimeMillis)
        history.trackPeak(history.negativeSeries, -speed, currentTimeMillis)
        history.appendSample(history.signedSeries, speed, currentTimeMillis)
        history.appendSample(history.magnitudeSeries, abs(speed), currentTimeMillis)
    }

    public fun applyVelocity(velocity: Velocity) {
        val confidence = 5.0f

        // Readings with snr of 5 or less count as 0 and still go through the decay step.
        var newVelocity = if (velocity.snr > confidence) {
            velocity.value
        } else {
            0f
        }
        val timeMillis = velocity.date
        val previousVelocity = this.velocity
        // Ordinal 0 passes the new value through unchanged
        when (decayMode.ordinal) {
            0 -> Unit
            // With the same sign, the new value is kept unless previous minus decayFactor exceeds
            // it; in that case the previous value, moved toward zero by decayFactor and never past
            // zero, is used. Opposite signs or a zero add the previous value.
            1 -> if (newVelocity * previousVelocity > 0f) {
                if (abs(previousVelocity) - decayFactor > abs(newVelocity)) {
                    newVelocity = if (previousVelocity > 0f) {
                        max(previousVelocity - decayFactor, 0f)
                    } else {
                        min(previousVelocity + decayFactor, 0f)
                    }
                }
            } else {
                newVelocity += previousVelocity
            }
            2 -> if (newVelocity * previousVelocity > 0f) {
                val decayed = previousVelocity * decayFactor
                if (abs(decayed) > abs(newVelocity)) {
                    newVelocity = decayed
                }
            } else {
                newVelocity += previousVelocity * decayFactor
            }
            else -> throw NoWhenBranchMatchedException()
        }

        val epsilon = 0.0f
        this.velocity =
            if (abs(newVelocity) < abs(epsilon)) 0f
            else newVelocity

        // Set before advance so the appended sample uses this velocity.
        tracker.velocity = this.velocity
        advance(timeMillis)
    }
}
