package app.database

import androidx.room.EntityInsertAdapter
import kotlinx.serialization.builtins.ListSerializer
import u8.*

/**
 * kind selects the entity: 0 is Inactive, 1 Recording, 2 SleepNote, 3 SleepSession, and anything
 * else Soundscape. bind and createQuery must agree on the kind and on the column order.
 */
class SleepEntityInsertAdapter(private val owner: Any, private val kind: Int) : EntityInsertAdapter<Any?>() {
    override fun bind(statement: u8.c_2, value: Any?) {
        when (kind) {
            0 -> {
                val entity = value as Inactive
                statement.d(1, entity.sleepSessionId)
                statement.d(2, entity.referenceDate)
                statement.a(3, entity.startTime)
                statement.a(4, entity.endTime)
                statement.d(5, entity.inactiveType.value)
                statement.d(6, entity.source.value)
                // The id is bound last to meet nullif(?, 0). An id of 0 becomes NULL, so SQLite
                // assigns a new key, while a nonzero id replaces the existing row.
                statement.d(7, entity.id)
            }

            1 -> {
                val entity = value as Recording
                statement.d(1, entity.sleepSessionId)
                statement.d(2, entity.referenceDate)
                statement.a(3, entity.startTime)
                statement.a(4, entity.endTime)
                statement.d(5, entity.devicePlacement.value)
                statement.u(6, entity.deviceType)
                statement.u(7, entity.sourceType.value)
                statement.d(8, entity.modelVersion)
                statement.T(entity.segments)
                statement.d(10, entity.id)
            }

            2 -> {
                // The owner must be a SleepNoteDaoImpl for kind 2 and a SoundscapeDao for the
                // default kind, or the cast throws.
                val dao = owner as SleepDatabaseAccess
                val entity = value as SleepNote
                statement.d(1, entity.sleepNoteId)
                statement.u(2, entity.name)
                statement.d(3, entity.sleepNoteIcon.value)
                // Booleans are stored as 1 or 0.
                statement.d(4, if (entity.isDefault) 1L else 0L)
                statement.d(5, if (entity.isPersistent) 1L else 0L)
                statement.d(6, if (entity.isShowing) 1L else 0L)
                statement.d(7, entity.order)
                // persistentUntil is converted through the owning DAO's converters before binding.
                statement.d(8, SleepConverters.fromDateTime(entity.persistentUntil))
                val analyticsLabel = entity.analyticsLabel
                if (analyticsLabel == null) {
                    statement.f(9)
                } else {
                    statement.u(9, analyticsLabel)
                }
            }

            3 -> {
                val entity = value as SleepSession
                // Values bind by position, not by name: durationSeconds fills endTimeOriginal,
                // asleepTime fills asleepTimeOriginal, wakeUpTime fills wakeUpTimeOriginal, and
                // gentleAwakeningSoundId fills softAwakeningSoundId.
                statement.d(1, entity.referenceDate)
                statement.a(2, entity.utcOffset)
                statement.a(3, entity.startTimeOriginal)
                statement.a(4, entity.durationSeconds)
                statement.a(5, entity.asleepTime)
                statement.a(6, entity.wakeUpTime)
                statement.a(7, entity.awakeDuration)
                statement.a(8, entity.sleepDuration)
                statement.d(9, entity.sleepRating.value)
                statement.d(10, if (entity.excludeFromStats) 1L else 0L)
                // The session key sits at position 11, where the query applies nullif.
                statement.d(11, entity.sleepSessionId)
                statement.a(12, entity.startTimeOverride)
                statement.a(13, entity.endTimeOverride)
                statement.a(14, entity.asleepTimeOverride)
                statement.a(15, entity.wakeUpTimeOverride)
                statement.d(16, entity.devicePlacement.value)
                statement.d(17, entity.gentleAwakeningSoundId)
                statement.d(18, entity.alarmSoundId)
                statement.d(19, entity.mergeSessionState.value)
                statement.d(20, if (entity.isIncomplete) 1L else 0L)
                statement.d(21, entity.adjustedYmd)
                statement.d(22, if (entity.isDemoData) 1L else 0L)
            }

            else -> {
                val dao = owner as SoundscapeDao
                val entity = value as Soundscape
                statement.u(1, entity.name)
                statement.d(2, entity.color)
                // items are stored as one encoded list string in a single column.
                val jsonCodec = dao.converters.lazyJson.value.json
                statement.u(
                    3,
                    jsonCodec.encodeToString(
                        ListSerializer(SoundScapeItem.serializer()),
                        entity.items
                    )
                )
                statement.d(4, entity.soundscapeId)
            }
        }
    }

    /**
     * INSERT OR REPLACE overwrites any row whose key already exists. nullif(?, 0) makes a zero key
     * mean "assign a new one".
     */
    override fun createQuery(): String =
        when (kind) {
            0 -> "INSERT OR REPLACE INTO `Inactive` (`sleepSessionId`,`referenceDate`,`startTime`,`endTime`,`inactiveType`,`source`,`id`) VALUES (?,?,?,?,?,?,nullif(?, 0))"
            1 -> "INSERT OR REPLACE INTO `Recording` (`sleepSessionId`,`referenceDate`,`startTime`,`endTime`,`devicePlacement`,`deviceType`,`sourceType`,`modelVersion`,`segments`,`id`) VALUES (?,?,?,?,?,?,?,?,?,nullif(?, 0))"
            2 -> "INSERT OR REPLACE INTO `SleepNote` (`sleepNoteId`,`name`,`sleepNoteIcon`,`isDefault`,`isPersistent`,`isShowing`,`order`,`persistentUntil`,`analyticsLabel`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)"
            3 -> "INSERT OR REPLACE INTO `SleepSession` (`referenceDate`,`utcOffset`,`startTimeOriginal`,`endTimeOriginal`,`asleepTimeOriginal`,`wakeUpTimeOriginal`,`awakeDuration`,`sleepDuration`,`sleepRating`,`excludeFromStats`,`sleepSessionId`,`startTimeOverride`,`endTimeOverride`,`asleepTimeOverride`,`wakeUpTimeOverride`,`devicePlacement`,`softAwakeningSoundId`,`alarmSoundId`,`mergeSessionState`,`isIncomplete`,`adjustedYMD`,`isDemoData`) VALUES (?,?,?,?,?,?,?,?,?,?,nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)"
            else -> "INSERT OR REPLACE INTO `Soundscape` (`name`,`color`,`items`,`id`) VALUES (?,?,?,nullif(?, 0))"
        }
}
