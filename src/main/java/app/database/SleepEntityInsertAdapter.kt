/*
 * Binds one entity into an INSERT OR REPLACE statement for one of five tables, chosen by kind: 0
 * Inactive, 1 Recording, 2 SleepNote, 3 SleepSession, and any other value Soundscape. Room's
 * EntityInsertAdapter prepares the SQL from createQuery and calls bind with each value, so for a
 * given kind the bind positions must follow that query's column list exactly. The value must be
 * the entity class its kind expects, and owner is cast only for kind 2 and the Soundscape case, so
 * a mismatch throws ClassCastException.
 */
package app.database

import androidx.room.EntityInsertAdapter
import kotlinx.serialization.builtins.ListSerializer
import androidx.sqlite.SQLiteStatement

class SleepEntityInsertAdapter(private val owner: Any, private val kind: Int) : EntityInsertAdapter<Any?>() {
    /**
     * Positions are 1-based and are paired with columns by order, not by name: for SleepSession,
     * gentleAwakeningSoundId at position 17 fills softAwakeningSoundId and adjustedYmd at position
     * 21 fills adjustedYMD.
     */
    override fun bind(statement: SQLiteStatement, value: Any?) {
        when (kind) {
            0 -> {
                val entity = value as Inactive
                statement.bindLong(1, entity.sleepSessionId)
                statement.bindLong(2, entity.referenceDate)
                statement.bindDouble(3, entity.startTime)
                statement.bindDouble(4, entity.endTime)
                // Enum fields are stored as their integer value, whereas the Parcel form of
                // Inactive writes their names.
                statement.bindLong(5, entity.inactiveType.value.toLong())
                statement.bindLong(6, entity.source.value.toLong())
                // The query wraps this placeholder in nullif(?, 0), so an id of 0 is stored as
                // NULL and SQLite assigns the key, while a nonzero id overwrites the row that
                // holds it.
                statement.bindLong(7, entity.id)
            }

            1 -> {
                val entity = value as Recording
                statement.bindLong(1, entity.sleepSessionId)
                statement.bindLong(2, entity.referenceDate)
                statement.bindDouble(3, entity.startTime)
                statement.bindDouble(4, entity.endTime)
                statement.bindLong(5, entity.devicePlacement.value.toLong())
                statement.bindText(6, entity.deviceType)
                statement.bindText(7, entity.sourceType.value)
                statement.bindLong(8, entity.modelVersion.toLong())
                statement.bindBlob(9, entity.segments)
                statement.bindLong(10, entity.id)
            }

            2 -> {
                val dao = owner as SleepDatabaseAccess
                val entity = value as SleepNote
                statement.bindLong(1, entity.sleepNoteId)
                statement.bindText(2, entity.name)
                statement.bindLong(3, entity.sleepNoteIcon.value.toLong())
                // Booleans are stored as 1 or 0.
                statement.bindLong(4, if (entity.isDefault) 1L else 0L)
                statement.bindLong(5, if (entity.isPersistent) 1L else 0L)
                statement.bindLong(6, if (entity.isShowing) 1L else 0L)
                statement.bindLong(7, entity.order.toLong())
                // persistentUntil is turned into a long by SleepConverters before it is bound.
                statement.bindLong(8, SleepConverters.fromDateTime(entity.persistentUntil))
                val analyticsLabel = entity.analyticsLabel
                // A missing label is written as SQL NULL, because bindText takes only a non-null
                // string.
                if (analyticsLabel == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindText(9, analyticsLabel)
                }
            }

            3 -> {
                val entity = value as SleepSession
                statement.bindLong(1, entity.referenceDate)
                statement.bindDouble(2, entity.utcOffset)
                statement.bindDouble(3, entity.startTimeOriginal)
                statement.bindDouble(4, entity.durationSeconds)
                statement.bindDouble(5, entity.asleepTime)
                statement.bindDouble(6, entity.wakeUpTime)
                statement.bindDouble(7, entity.awakeDuration)
                statement.bindDouble(8, entity.sleepDuration)
                statement.bindLong(9, entity.sleepRating.value.toLong())
                statement.bindLong(10, if (entity.excludeFromStats) 1L else 0L)
                // The session key sits at position 11, which is the one placeholder wrapped in
                // nullif in this query.
                statement.bindLong(11, entity.sleepSessionId)
                statement.bindDouble(12, entity.startTimeOverride)
                statement.bindDouble(13, entity.endTimeOverride)
                statement.bindDouble(14, entity.asleepTimeOverride)
                statement.bindDouble(15, entity.wakeUpTimeOverride)
                statement.bindLong(16, entity.devicePlacement.value.toLong())
                statement.bindLong(17, entity.gentleAwakeningSoundId.toLong())
                statement.bindLong(18, entity.alarmSoundId.toLong())
                statement.bindLong(19, entity.mergeSessionState.value.toLong())
                statement.bindLong(20, if (entity.isIncomplete) 1L else 0L)
                statement.bindLong(21, entity.adjustedYmd.toLong())
                statement.bindLong(22, if (entity.isDemoData) 1L else 0L)
            }

            else -> {
                val dao = owner as SoundscapeDao
                val entity = value as Soundscape
                statement.bindText(1, entity.name)
                statement.bindLong(2, entity.color.toLong())
                // The whole item list is stored as a single JSON text, encoded with the Json held
                // by the DAO's converters.
                val jsonCodec = dao.converters.lazyJson.value.json
                statement.bindText(
                    3,
                    jsonCodec.encodeToString(
                        ListSerializer(SoundScapeItem.serializer()),
                        entity.items
                    )
                )
                statement.bindLong(4, entity.soundscapeId.toLong())
            }
        }
    }

    /**
     * INSERT OR REPLACE removes any row that conflicts on a key or unique column before inserting,
     * so saving an existing entity overwrites it instead of failing.
     */
    override fun createQuery(): String =
        when (kind) {
            0 -> "INSERT OR REPLACE INTO `Inactive` (`sleepSessionId`,`referenceDate`,`startTime`,`endTime`,`inactiveType`,`source`,`id`) VALUES (?,?,?,?,?,?,nullif(?, 0))"
            1 -> "INSERT OR REPLACE INTO `Recording` (`sleepSessionId`,`referenceDate`,`startTime`,`endTime`,`devicePlacement`,`deviceType`,`sourceType`,`modelVersion`,`segments`,`id`) VALUES (?,?,?,?,?,?,?,?,?,nullif(?, 0))"
            // SleepNote lists its key first, so nullif wraps the first placeholder, matching bind
            // position 1.
            2 -> "INSERT OR REPLACE INTO `SleepNote` (`sleepNoteId`,`name`,`sleepNoteIcon`,`isDefault`,`isPersistent`,`isShowing`,`order`,`persistentUntil`,`analyticsLabel`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)"
            3 -> "INSERT OR REPLACE INTO `SleepSession` (`referenceDate`,`utcOffset`,`startTimeOriginal`,`endTimeOriginal`,`asleepTimeOriginal`,`wakeUpTimeOriginal`,`awakeDuration`,`sleepDuration`,`sleepRating`,`excludeFromStats`,`sleepSessionId`,`startTimeOverride`,`endTimeOverride`,`asleepTimeOverride`,`wakeUpTimeOverride`,`devicePlacement`,`softAwakeningSoundId`,`alarmSoundId`,`mergeSessionState`,`isIncomplete`,`adjustedYMD`,`isDemoData`) VALUES (?,?,?,?,?,?,?,?,?,?,nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)"
            else -> "INSERT OR REPLACE INTO `Soundscape` (`name`,`color`,`items`,`id`) VALUES (?,?,?,nullif(?, 0))"
        }
}
