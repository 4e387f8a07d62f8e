/*
 * Replaces a session's motion signal with one built from the awake scale, changing and returning
 * the same session object.
 */
package app.sleep.chart

import app.database.SleepSession
import com.dorbenor.sleepanalyzer.model.MotionSignal

class SleepScaleUpdater(val awakeScale: Float) : (SleepSession) -> SleepSession {

    override fun invoke(sleepSession: SleepSession): SleepSession {
        sleepSession.motionSignal = MotionSignal(awakeScale.toDouble())
        return sleepSession
    }
}
