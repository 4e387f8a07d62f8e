package app.database

import androidx.room.EntityDeleteOrUpdateAdapter as EntityUpdateAdapter
import u8.*

/**
 * tableIndex picks both the SQL and the binding, so the entity passed to bind must be of the
 * matching type or the cast throws ClassCastException.
 */
class MultiEntityUpdateAdapter(
    val owner: Any,
    val tableIndex: Int
) : EntityUpdateAdapter<Any?>() {

    /**
     * Any tableIndex other than 0, 1 or 2 selects the SleepSession statement.
     */
    override fun createQuery(): String {
        return when (tableIndex) {
            0 -> "UPDATE OR ABORT `Inactive` SET `sleepSessionId` = ?,`referenceDate` = ?,`startTime` = ?,`endTime` = ?,`inactiveType` = ?,`source` = ?,`id` = ? WHERE `id` = ?"
            1 -> "UPDATE OR ABORT `Recording` SET `sleepSessionId` = ?,`referenceDate` = ?,`startTime` = ?,`endTime` = ?,`devicePlacement` = ?,`deviceType` = ?,`sourceType` = ?,`modelVersion` = ?,`segments` = ?,`id` = ? WHERE `id` = ?"
            2 -> "UPDATE OR ABORT `SleepNote` SET `sleepNoteId` = ?,`name` = ?,`sleepNoteIcon` = ?,`isDefault` = ?,`isPersistent` = ?,`isShowing` = ?,`order` = ?,`persistentUntil` = ?,`analyticsLabel` = ? WHERE `sleepNoteId` = ?"
            else -> "UPDATE OR ABORT `SleepSession` SET `referenceDate` = ?,`utcOffset` = ?,`startTimeOriginal` = ?,`endTimeOriginal` = ?,`asleepTimeOriginal` = ?,`wakeUpTimeOriginal` = ?,`awakeDuration` = ?,`sleepDuration` = ?,`sleepRating` = ?,`excludeFromStats` = ?,`sleepSessionId` = ?,`startTimeOverride` = ?,`endTimeOverride` = ?,`asleepTimeOverride` = ?,`wakeUpTimeOverride` = ?,`devicePlacement` = ?,`softAwakeningSoundId` = ?,`alarmSoundId` = ?,`mergeSessionState` = ?,`isIncomplete` = ?,`adjustedYMD` = ?,`isDemoData` = ? WHERE `sleepSessionId` = ?"
        }
    }

    /**
     * Placeholder indexes are 1-based and follow the SET column order, with the WHERE key last, so
     * adding or reordering a column in createQuery needs the same change here.
     */
    override fun bind(statement: c_2, entity: Any?) {
        when (tableIndex) {
            0 -> {
                val e = entity as InactivePeriod
                statement.d(1, e.sleepSessionId)
                statement.d(2, e.referenceDate)
                statement.a(3, e.startTime)
                statement.a(4, e.endTime)

                // Enum-like fields are stored as their numeric value widened to Long.
                statement.d(5, e.inactiveType.value.toLong())

                statement.d(6, e.source.value.toLong())

                statement.d(7, e.id)
                // The id is bound twice: once for the SET column and once for the WHERE clause.
                statement.d(8, e.id)
            }
            1 -> {
                val e = entity as Recording
                statement.d(1, e.sleepSessionId)
                statement.d(2, e.referenceDate)
                statement.a(3, e.startTime)
                statement.a(4, e.endTime)

                statement.d(5, e.devicePlacement.value.toLong())
                statement.u(6, e.deviceType)

                statement.u(7, e.sourceType.value)
                statement.d(8, e.modelVersion)

                statement.T(e.segments)

                statement.d(10, e.id)
                statement.d(11, e.id)
            }
            2 -> {
                val e = entity as SleepNote
                statement.d(1, e.sleepNoteId)
                statement.u(2, e.name)

                statement.d(3, e.sleepNoteIcon.value.toLong())

                // Booleans are stored as 1 for true and 0 for false.
                statement.d(4, if (e.isDefault) 1L else 0L)
                statement.d(5, if (e.isPersistent) 1L else 0L)
                statement.d(6, if (e.isShowing) 1L else 0L)
                statement.d(7, e.order.toLong())

                val instant = e.persistentUntil
                val millis = SleepConverters.fromDateTime(instant)
                statement.d(8, millis)

                val label = e.analyticsLabel
                // A null label skips u and goes through the separate call f for index 9.
                if (label == null) {
                    statement.f(9)
                } else {
                    statement.u(9, label)
                }

                statement.d(10, e.sleepNoteId)
            }
            else -> {
                val e = entity as SleepSession
                statement.d(1, e.referenceDate)
                statement.a(2, e.utcOffset)
                statement.a(3, e.startTimeOriginal)
                statement.a(4, e.durationSeconds)
                statement.a(5, e.asleepTime)
                statement.a(6, e.wakeUpTime)
                statement.a(7, e.awakeDuration)
                statement.a(8, e.sleepDuration)

                statement.d(9, e.sleepRating.value.toLong())

                statement.d(10, if (e.excludeFromStats) 1L else 0L)
                statement.d(11, e.sleepSessionId)

                statement.a(12, e.startTimeOverride)
                statement.a(13, e.endTimeOverride)
                statement.a(14, e.asleepTimeOverride)
                statement.a(15, e.wakeUpTimeOverride)

                statement.d(16, e.devicePlacement.value.toLong())

                statement.d(17, e.gentleAwakeningSoundId)
                statement.d(18, e.alarmSoundId)

                statement.d(19, e.mergeSessionState.value.toLong())

                statement.d(20, if (e.isIncomplete) 1L else 0L)
                statement.d(21, e.adjustedYmd)
                statement.d(22, if (e.isDemoData) 1L else 0L)
                // sleepSessionId is bound at 11 for the SET column and again at 23 for the WHERE
                // key.
                statement.d(23, e.sleepSessionId)
            }
        }
    }
}
