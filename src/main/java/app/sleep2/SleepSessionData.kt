/*
 * Parses one imported night from a map of column name to text into typed values. The init block
 * reads every required key with getValue, so a missing column throws. It converts times to epoch
 * milliseconds and durations to seconds for SleepSessionSaver.
 */
package app.sleep2

import com.dorbenor.app.model.SleepRating

import org.threeten.bp.LocalDateTime as DateTime
import time.Duration
import timeparse.dateTimeOf
import time.toEpochMillis
import util.mapToLinkedSet

import kotlin.collections.LinkedHashSet

class SleepSessionData(map: Map<String, String>) {
    val rawValues: Map<String, String> = map

    val startTime: DateTime = dateTimeOf("Start time", map)
    val endTime: DateTime = dateTimeOf("End time", map)

    val utcOffsetHours: Double
    val excludeFromStats: Boolean
    val rating: SleepRating
    val sleepNoteIds: LinkedHashSet<Int>

    val startTimeMs: Long
    val startTimeMsAlt: Long
    val endTimeMs: Long
    val fellAsleepMs: Long
    val wokeUpMs: Long

    val awakeDuration: Double
    val sleepDuration: Double

    init {
        val fellAsleep = dateTimeOf("Fell asleep", map)
        val wokeUp = dateTimeOf("Woke up", map)
        // The cast assumes the duration parser returns a Duration; any other result throws
        // ClassCastException.
        val awake = FieldTypes.duration.parser("Awake duration", map.getValue("Awake duration")) as Duration
        val sleep = FieldTypes.duration.parser("Sleep duration", map.getValue("Sleep duration")) as Duration
        utcOffsetHours = map.getValue("UTCOffset").toDouble()
        // Only the value 1 marks the night as excluded. Values such as 0 or 2 keep it, and
        // non-numeric text throws NumberFormatException.
        excludeFromStats = map.getValue("ExcludeFromStats").toInt() == 1
        rating = SleepRating.fromInt(map.getValue("Rating").toInt())
        // An empty field splits into one empty string, which is skipped. Duplicate IDs collapse
        // while first-seen order is kept.
        sleepNoteIds = map.getValue("Sleep note IDs").split(",", limit = 0).filter { it.isNotEmpty() }.mapToLinkedSet { it.toInt() }
        // Both start fields come from the same startTime, so they always hold equal values.
        startTimeMs = startTime.toEpochMillis()
        startTimeMsAlt = startTime.toEpochMillis()
        endTimeMs = endTime.toEpochMillis()
        fellAsleepMs = fellAsleep.toEpochMillis()
        wokeUpMs = wokeUp.toEpochMillis()
        // In seconds, as every other night's durations are stored.
        awakeDuration = awake.seconds.toDouble()
        sleepDuration = sleep.seconds.toDouble()
    }
}
