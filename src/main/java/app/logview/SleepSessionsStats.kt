/*
 * Summary values for a set of nights: counts, durations, clock times as seconds of day, and
 * ratings.
 */
package app.logview

data class SleepSessionsStats(
    val nights: Int,
    val sleepQuality: Int?,
    val timeAsleep: Double,
    val awakeDuration: Double,
    val fellAsleepSecondsOfDay: Double,
    val wokeUpSecondsOfDay: Double,
    val onset: Double,
    val timeInBed: Double,
    val sleepRating: Double
)
