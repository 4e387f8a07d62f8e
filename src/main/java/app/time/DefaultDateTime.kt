package app.time

import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneOffset

/**
 * The UTC date and time of [epochSeconds], or of [fallbackEpochMillis] when that is NaN; the stored
 * dates of SettingsStore default to defaultDateTime(Double.NaN, 0L), the epoch.
 */
fun defaultDateTime(epochSeconds: Double, fallbackEpochMillis: Long): LocalDateTime {
    val instant = if (epochSeconds.isNaN()) {
        Instant.ofEpochMilli(fallbackEpochMillis)
    } else {
        val whole = Math.floor(epochSeconds).toLong()
        Instant.ofEpochSecond(whole, ((epochSeconds - whole) * 1_000_000_000).toLong())
    }
    return LocalDateTime.ofInstant(instant, ZoneOffset.UTC)
}
