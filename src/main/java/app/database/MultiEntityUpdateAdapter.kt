/*
 * Builds and binds the UPDATE statement for one of four tables, chosen by tableIndex, for use with
 * Room's entity update machinery. createQuery and bind must agree: each table's SET columns take
 * parameters 1 to n in the listed order, and the key fills the final WHERE parameter. Enums are
 * stored by their value, and booleans are stored as 1 or 0. Any index other than 0, 1 or 2 selects
 * SleepSession.
 */
package app.database

import androidx.room.EntityDeleteOrUpdateAdapter as EntityUpdateAdapter
import androidx.sqlite.SQLiteStatement

class MultiEntityUpdateAdapter(
    val owner: Any,
    val tableIndex: Int
) : EntityUpdateAdapter<Any?>() {

    override fun createQuery(): String {
        return when (tableIndex) {
            // Parameter counts: Inactive 8, Recording 11, SleepNote 10, SleepSession 23. The key
            // appears both in SET and in WHERE, so it is bound twice. OR ABORT makes a constraint
            // conflict abort the statement and undo its own changes.
            0 -> "UPDATE OR ABORT `Inactive` SET `sleepSessionId` = ?,`referenceDate` = ?,`startTime` = ?,`endTime` = ?,`inactiveType` = ?,`source` = ?,`id` = ? WHERE `id` = ?"
            1 -> "UPDATE OR ABORT `Recording` SET `sleepSessionId` = ?,`referenceDate` = ?,`startTime` = ?,`endTime` = ?,`devicePlacement` = ?,`deviceType` = ?,`sourceType` = ?,`modelVersion` = ?,`segments` = ?,`id` = ? WHERE `id` = ?"
            2 -> "UPDATE OR ABORT `SleepNote` SET `sleepNoteId` = ?,`name` = ?,`sleepNoteIcon` = ?,`isDefault` = ?,`isPersistent` = ?,`isShowing` = ?,`order` = ?,`persistentUntil` = ?,`analyticsLabel` = ? WHERE `sleepNoteId` = ?"
            else -> "UPDATE OR ABORT `SleepSession` SET `referenceDate` = ?,`utcOffset` = ?,`startTimeOriginal` = ?,`endTimeOriginal` = ?,`asleepTimeOriginal` = ?,`wakeUpTimeOriginal` = ?,`awakeDuration` = ?,`sleepDuration` = ?,`sleepRating` = ?,`excludeFromStats` = ?,`sleepSessionId` = ?,`startTimeOverride` = ?,`endTimeOverride` = ?,`asleepTimeOverride` = ?,`wakeUpTimeOverride` = ?,`devicePlacement` = ?,`softAwakeningSoundId` = ?,`alarmSoundId` = ?,`mergeSessionState` = ?,`isIncomplete` = ?,`adjustedYMD` = ?,`isDemoData` = ? WHERE `sleepSessionId` = ?"
        }
    }

    override fun bind(statement: SQLiteStatement, entity: Any?) {
        when (tableIndex) {
            0 -> {
                val e = entity as InactivePeriod
                statement.bindLong(1, e.sleepSessionId)
                statement.bindLong(2, e.referenceDate)
                statement.bindDouble(3, e.startTime)
                statement.bindDouble(4, e.endTime)

                // The integer enum value is stored here; InactiveDaoImpl maps it back by matching
                // value against the enum entries.
                statement.bindLong(5, e.inactiveType.value.toLong())

                statement.bindLong(6, e.source.value.toLong())

                statement.bindLong(7, e.id)
                // Parameter 8 is the WHERE id, so the row with the same id is overwritten, id
                // included.
                statement.bindLong(8, e.id)
            }
            1 -> {
                val e = entity as Recording
                statement.bindLong(1, e.sleepSessionId)
                statement.bindLong(2, e.referenceDate)
                statement.bindDouble(3, e.startTime)
                statement.bindDouble(4, e.endTime)

                statement.bindLong(5, e.devicePlacement.value.toLong())
                statement.bindText(6, e.deviceType)

                // sourceType is stored as its text value, unlike the integer-valued enums
                // elsewhere.
                statement.bindText(7, e.sourceType.value)
                statement.bindLong(8, e.modelVersion.toLong())

                // Segments are written as a raw blob.
                statement.bindBlob(9, e.segments)

                statement.bindLong(10, e.id)
                // Parameter 11 is the WHERE id.
                statement.bindLong(11, e.id)
            }
            2 -> {
                val e = entity as SleepNote
                statement.bindLong(1, e.sleepNoteId)
                statement.bindText(2, e.name)

                statement.bindLong(3, e.sleepNoteIcon.value.toLong())

                // Booleans become 1 or 0.
                statement.bindLong(4, if (e.isDefault) 1L else 0L)
                statement.bindLong(5, if (e.isPersistent) 1L else 0L)
                statement.bindLong(6, if (e.isShowing) 1L else 0L)
                statement.bindLong(7, e.order.toLong())

                val instant = e.persistentUntil
                // The persistentUntil value is turned into a long by SleepConverters.fromDateTime
                // before binding.
                val millis = SleepConverters.fromDateTime(instant)
                statement.bindLong(8, millis)

                val label = e.analyticsLabel
                // analyticsLabel is nullable, so a null value is bound explicitly as SQL NULL.
                if (label == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindText(9, label)
                }

                // Parameter 10 is the WHERE sleepNoteId.
                statement.bindLong(10, e.sleepNoteId)
            }
            else -> {
                // Every index other than 0, 1 and 2 lands here, so the entity must then be a
                // SleepSession or the cast throws.
                val e = entity as SleepSession
                statement.bindLong(1, e.referenceDate)
                statement.bindDouble(2, e.utcOffset)
                statement.bindDouble(3, e.startTimeOriginal)
                statement.bindDouble(4, e.durationSeconds)
                statement.bindDouble(5, e.asleepTime)
                statement.bindDouble(6, e.wakeUpTime)
                statement.bindDouble(7, e.awakeDuration)
                statement.bindDouble(8, e.sleepDuration)

                statement.bindLong(9, e.sleepRating.value.toLong())

                statement.bindLong(10, if (e.excludeFromStats) 1L else 0L)
                statement.bindLong(11, e.sleepSessionId)

                statement.bindDouble(12, e.startTimeOverride)
                statement.bindDouble(13, e.endTimeOverride)
                statement.bindDouble(14, e.asleepTimeOverride)
                statement.bindDouble(15, e.wakeUpTimeOverride)

                // Binding is positional: each value fills the slot at its index in the SET list
                // above.
                statement.bindLong(16, e.devicePlacement.value.toLong())

                statement.bindLong(17, e.gentleAwakeningSoundId.toLong())
                statement.bindLong(18, e.alarmSoundId.toLong())

                statement.bindLong(19, e.mergeSessionState.value.toLong())

                statement.bindLong(20, if (e.isIncomplete) 1L else 0L)
                statement.bindLong(21, e.adjustedYmd.toLong())
                statement.bindLong(22, if (e.isDemoData) 1L else 0L)
                // Parameter 23 is the WHERE sleepSessionId, the same value as parameter 11.
                statement.bindLong(23, e.sleepSessionId)
            }
        }
    }
}
