package app.sleep3

import app.database.InactiveKey
import app.database.InactivePeriod
import app.database.SleepSession
import app.sources.SoundSourceBase

/*
 * The names under which SleepSessionProcessor reads the settings and inactive periods.
 */

/** Clears the time of the last recorded block, the sleep state that a finished or failed session leaves behind. */
fun SoundSourceBase.setSleepStateFlag(value: Long) {
    lastRecordedBlockTime = value
}

/** The gentle awakening sound stored on a session: the one sound chosen, or -1 when none or several are. */
val SoundSourceBase.gentleAwakeningSoundId: Int
    get() = gentleAwakenings.ids[gentleAwakenings.category]?.singleOrNull() ?: -1

/** The alarm sound stored on a session: the one sound chosen, or -1 when none or several are. */
val SoundSourceBase.alarmSoundId: Int
    get() = alarmSettings?.let { it.ids[it.category]?.singleOrNull() } ?: -1

/** Identifies the period by its dates, type and source, without its id. */
val InactivePeriod.key: InactiveKey get() = InactiveKey(this)

/** A session's time in bed: from its reference date to the end of its last recording, in seconds. */
val SleepSession.timeInBed: Double get() = durationSeconds
