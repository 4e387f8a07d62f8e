package app.color

import kotlin.ranges.IntRange

/**
 * Represents a period of the day mapped to an hour range.
 *
 * @property label Human-readable label for the period
 * @property hourRange Hour range (inclusive) for this period
 */
data class WeatherPeriod(
    val label: String,
    val hourRange: IntRange
)
