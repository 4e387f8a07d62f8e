package dates

import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneOffset

/** The epoch milliseconds of a stored settings date, which SettingsStore keeps in UTC; 0 for one never set. */
fun LocalDateTime.epochMillis(): Long = toInstant(ZoneOffset.UTC).toEpochMilli()
