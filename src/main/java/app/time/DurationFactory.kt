package app.time

import kotlin.time.DurationUnit
import kotlin.time.toDuration

/** Builds the millisecond durations that DurationUtils reads. */
object DurationFactory {
    @JvmStatic
    fun toDuration(value: Int, unit: DurationUnit): Long = value.toDuration(unit).inWholeMilliseconds
}
