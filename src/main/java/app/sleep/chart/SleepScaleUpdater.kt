package app.sleep.chart

import app.database.SleepSession
import scale.AwakeScale

class SleepScaleUpdater(val awakeScale: Float) : (SleepSession) -> SleepSession {

    /**
     * Mutates the same session and returns it, rather than a copy.
     */
    override fun invoke(sleepSession: SleepSession): SleepSession {
        sleepSession.motionSignal = AwakeScale(awakeScale)
        return sleepSession
    }
}
