/*
 * Tracks the recorder's state, when the current listening phase began and the last stop time. It
 * also holds the fixed 30-second window and 10-second step durations.
 */
package app.recording

import com.caltevex.soundrecordings.SoundClassificationRecorderStateHolder
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class SoundRecorderStateHolder {
    var state: SoundClassificationRecorderStateHolder.State =
        SoundClassificationRecorderStateHolder.State.inactive
    var stateStartMillis : Long? = null
    var lastStopMillis : Long? = null
    val windowDuration = 30.toDuration(DurationUnit.SECONDS)
    val stepDuration = 10.toDuration(DurationUnit.SECONDS)
    /** A recording lasts at least one step and at most one window. */
    val minDuration get() = stepDuration
    val maxDuration get() = windowDuration

    /**
     * Sets the state, then its timestamps. Inactive clears both, listening stamps its start with
     * the given time or the current clock, and recording leaves them unchanged.
     */
    fun updateState(state: SoundClassificationRecorderStateHolder.State, timestamp: Long?) {
        this.state = state
        when (state) {
            SoundClassificationRecorderStateHolder.State.inactive -> {
                stateStartMillis = null
                lastStopMillis = null
            }
            SoundClassificationRecorderStateHolder.State.listening -> {
                stateStartMillis = timestamp ?: System.currentTimeMillis()
            }
            SoundClassificationRecorderStateHolder.State.recording -> {}
        }
    }
}
