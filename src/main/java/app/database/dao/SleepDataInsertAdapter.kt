/*
 * Builds the INSERT OR ABORT statements that Room uses for SleepSession (index 0) and SleepNote
 * (any other index), and binds each entity's fields to them in column order. Enum-like fields are
 * stored through their value, booleans as 1 or 0, and SleepNote's persistentUntil through
 * SleepConverters.fromDateTime.
 */
package app.database.dao

import app.database.SleepNote
import app.database.*
import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

class SleepDataInsertAdapter(private val daos: SleepDatabaseDao, private val tableIndex: Int) : EntityInsertAdapter<Any>() {

    override fun createQuery(): String = when (tableIndex) {
        // OR ABORT makes an insert fail on a constraint conflict, such as a key that already
        // exists. The eleventh placeholder, sleepSessionId, is wrapped in nullif, so an id of 0 is
        // stored as NULL.
        0 -> "INSERT OR ABORT INTO `SleepSession` (`referenceDate`,`utcOffset`,`startTimeOriginal`,`endTimeOriginal`,`asleepTimeOriginal`,`wakeUpTimeOriginal`,`awakeDuration`,`sleepDuration`,`sleepRating`,`excludeFromStats`,`sleepSessionId`,`startTimeOverride`,`endTimeOverride`,`asleepTimeOverride`,`wakeUpTimeOverride`,`devicePlacement`,`softAwakeningSoundId`,`alarmSoundId`,`mergeSessionState`,`isIncomplete`,`adjustedYMD`,`isDemoData`) VALUES (?,?,?,?,?,?,?,?,?,?,nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)"

        else -> "INSERT OR ABORT INTO `SleepNote` (`sleepNoteId`,`name`,`sleepNoteIcon`,`isDefault`,`isPersistent`,`isShowing`,`order`,`persistentUntil`,`analyticsLabel`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)"
    }

    /**
     * The cast in each branch throws ClassCastException when the entity does not match tableIndex.
     */
    override fun bind(statement: SQLiteStatement, entity: Any) = when (tableIndex) {
        0 -> with(entity as SleepSession) {
            statement.bindLong(1, referenceDate)
            statement.bindDouble(2, utcOffset)
            statement.bindDouble(3, startTimeOriginal)
            statement.bindDouble(4, endTimeOriginal)
            statement.bindDouble(5, asleepTimeOriginal)
            statement.bindDouble(6, wakeUpTimeOriginal)
            statement.bindDouble(7, awakeDuration)
            statement.bindDouble(8, sleepDuration)
            statement.bindLong(9, sleepRating.value)
            statement.bindLong(10, if (excludeFromStats) 1L else 0L)
            // This fills the nullif placeholder, so a sleepSessionId of 0 is written as NULL.
            statement.bindLong(11, sleepSessionId)
            statement.bindDouble(12, startTimeOverride)
            statement.bindDouble(13, endTimeOverride)
            statement.bindDouble(14, asleepTimeOverride)
            statement.bindDouble(15, wakeUpTimeOverride)
            statement.bindLong(16, devicePlacement.value)
            statement.bindLong(17, softAwakeningSoundId)
            statement.bindLong(18, alarmSoundId)
            statement.bindLong(19, mergeSessionState.value)
            statement.bindLong(20, if (isIncomplete) 1L else 0L)
            statement.bindLong(21, adjustedYMD)
            statement.bindLong(22, if (isDemoData) 1L else 0L)
        }
        else -> with(entity as SleepNote) {
            statement.bindLong(1, sleepNoteId)
            statement.bindText(2, name)
            statement.bindLong(3, sleepNoteIcon.value)
            statement.bindLong(4, if (isDefault) 1L else 0L)
            statement.bindLong(5, if (isPersistent) 1L else 0L)
            statement.bindLong(6, if (isShowing) 1L else 0L)
            statement.bindLong(7, order)
            // persistentUntil is stored as the Long that SleepConverters.fromDateTime returns for
            // it.
            statement.bindLong(8, SleepConverters.fromDateTime(persistentUntil))
            // A missing analyticsLabel binds SQL NULL, since bindText needs a value.
            if (analyticsLabel == null) statement.bindNull(9) else statement.bindText(9, analyticsLabel)
        }
    }
}
