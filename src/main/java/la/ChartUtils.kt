package la

import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneOffset

/**
 * Date helpers of the sleep charts.
 */
object ChartUtils {
    /**
     * The wall-clock time at [epochMillis] where the session was recorded, [utcOffsetHours] away
     * from UTC.
     */
    @JvmStatic
    fun dateTimeOf(utcOffsetHours: Double, epochMillis: Long): LocalDateTime =
        LocalDateTime.ofInstant(
            Instant.ofEpochMilli(epochMillis),
            ZoneOffset.ofTotalSeconds((utcOffsetHours * 3600).toInt()),
        )
}
