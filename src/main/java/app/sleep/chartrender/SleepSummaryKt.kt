/*
 * Reduces a list of sleep sessions to summary statistics, mostly medians. It then turns those
 * statistics into two circular progress values, coloured by the tier the median time asleep falls
 * into. toProgressData classifies the tier and passes its value to toCircularProgressData as the
 * colour.
 */
package app.sleep.chartrender

import app.database.SleepSession
import app.util4.median
import app.util4.medianOrNaN
import app.sleep.ui.CircularProgressIndicatorItem
import app.logview.PersonalGoalConfigTier
import app.logview.SleepSessionsStats
import app.time.dateTimeAt
import app.math.MathUtils
import app.database.awakeSeconds
import app.database.sleepLatencySeconds
import app.database.startTimestamp
import app.database.timeZone
import app.database.wakeUpOffsetSeconds
import app.time.toHourOfDay
import com.dorbenor.app.model.SleepRating
import com.dorbenor.app.ui.log.month.data.DayEntryLevel
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf

fun List<SleepSession>.summarize(): SleepSessionsStats {
    // Counts distinct reference dates, so two sessions on the same date count as one night.
    val numberOfSessions = map { it.referenceDate }.toSet().size

    val ratings = filter { it.sleepRating != SleepRating.NOT_SET }
    // Null when nothing is rated. Otherwise it is the number of rated sessions at the GOOD level
    // divided by the count of all sessions, as a rounded percentage. For example, with 4 sessions,
    // 2 of them rated and 1 good, the result is 25.
    val rating = if (ratings.isEmpty()) null else
        MathUtils.roundToInt(
            (ratings.count { it.sleepRating.level == DayEntryLevel.GOOD }
                .toFloat() / size * 100)
        )

    val awakeTimeMedian = map { it.awakeSeconds.toDouble() }.median()
    val durationMedian = map { it.durationSeconds.toDouble() }.median()
    // Sleep onset is the start timestamp plus the latency converted to milliseconds, read as an
    // hour of day in the session's own time zone.
    val onsetTimeMedian = map {
        dateTimeAt(it.timeZone, it.sleepLatencySeconds.toLong() * 1000L + it.startTimestamp).toHourOfDay().toDouble()
    }.median()
    val wakeUpTimeMedian = map {
        dateTimeAt(it.timeZone, it.wakeUpOffsetSeconds.toLong() * 1000L + it.startTimestamp).toHourOfDay().toDouble()
    }.median()
    val sleepLatencyMedian = map { it.sleepLatencySeconds.toDouble() }.median()
    // Derived from the separate medians, not from a median of per-session differences. For
    // example, 28800 − 900 − 1800 gives 26100 seconds.
    val timeAsleepMedian = durationMedian - sleepLatencyMedian - awakeTimeMedian

    val sleepRatings = filter { it.sleepRating != SleepRating.NOT_SET }
    // Despite the name, this is the median of the rated sessions' values; NaN when none is rated.
    val averageSleepRating = sleepRatings.map { it.sleepRating.value.toDouble() }.toCollection(ArrayList()).medianOrNaN()

    return SleepSessionsStats(
        numberOfSessions,
        rating,
        timeAsleepMedian,
        awakeTimeMedian,
        onsetTimeMedian,
        wakeUpTimeMedian,
        sleepLatencyMedian,
        durationMedian,
        averageSleepRating
    )
}

fun SleepSessionsStats.toCircularProgressData(
    personalGoalConfigTier: PersonalGoalConfigTier,
    color: Long
): PersistentList<CircularProgressIndicatorItem> {
    // With no nights the result is an empty list instead of two zero-valued items.
    if (nights == 0) return persistentListOf()

    // Both time asleep and time in bed are divided by the same maximum, so the two rings share one
    // scale.
    val maxValue = ProgressScale.maxSeconds
    return persistentListOf(
        CircularProgressIndicatorItem(
            timeAsleep
                .div(maxValue)
                .toFloat(), color
        ),
        CircularProgressIndicatorItem(
            timeInBed
                .div(maxValue)
                .toFloat(), color
        )
    )
}

fun SleepSessionsStats.toProgressData(
    personalGoalConfigTier: PersonalGoalConfigTier
): PersistentList<CircularProgressIndicatorItem> {
    val hours = 3600
    // Time asleep is converted from seconds to hours for classification; 26100 seconds gives 7.25
    // hours. The tier's value is then used as the ring colour.
    val tier = personalGoalConfigTier.classify(timeAsleep / hours.toDouble())
    return toCircularProgressData(personalGoalConfigTier, tier.value.toLong())
}
