package app.date

import org.threeten.bp.format.DateTimeFormatter

/** Hours, minutes and seconds of a time of day, as TimeFormatter.formatDuration shows a duration counted from midnight. */
val HmsFormat: DateTimeFormatter = DateTimeFormatter.ofPattern("H:mm:ss")
