/*
 * Turns seconds, local times and dates into display strings, following the device's 12- or 24-hour
 * setting read from ResourceProvider. Seconds are treated as an offset from midnight, so
 * formatDuration and formatTime fold them into a LocalTime and values past one day wrap around.
 * formatTime and formatLocalTime both go through formatTimeWithAmPm, which picks the formatter and
 * may append the AM/PM marker. formatDate relies on Android's DateUtils and the given Context, so
 * its wording follows the device locale.
 */
package app.date

import android.content.Context
import android.text.format.DateUtils
import androidx.compose.ui.text.AnnotatedString
import time.Clock2
import org.threeten.bp.jdk8.Jdk8Methods as CommonUtils
import app.datetime.DateFormats
import app.resources.ResourceProvider
import app.theme.ThemeSpec
import org.threeten.bp.ZoneId as AppServices
import org.threeten.bp.Duration
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.withStyle
import com.dorbenor.app.R
import org.threeten.bp.DateTimeException
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.temporal.ChronoUnit
import org.threeten.bp.temporal.Temporal

class TimeFormatter(
    val resources: ResourceProvider,
    val context: Context
) : DateFormats() {

    companion object {
        /**
         * Seven label string ids: four sleep-score labels from bad to good, then three feeling
         * labels from tired to great.
         */
        val labelResIds = listOf(
            R.string.sleep_score_bad,
            R.string.sleep_score_ok,
            R.string.sleep_score_decent,
            R.string.sleep_score_good,
            R.string.feel_tired,
            R.string.feel_okay,
            R.string.feel_great
        )
    }

    fun formatDuration(seconds: Double): String {
        // toLong() truncates toward zero, so 90.9 seconds counts as 90 and fractions never reach
        // the output.
        val amount = seconds.toLong()
        val unit = ChronoUnit.SECONDS
        var duration = Duration.ZERO
        CommonUtils.requireNonNull(unit, "unit")
        if (unit == ChronoUnit.DAYS) {
            duration = duration.plusSeconds(CommonUtils.safeMultiply(86400, amount))
        } else {
            if (unit >= ChronoUnit.DAYS && unit != ChronoUnit.FOREVER || unit == ChronoUnit.FOREVER) {
                throw DateTimeException("Unit must not have an estimated duration")
            }
            if (amount != 0L) {
                duration = duration.plusSeconds(amount)
            }
        }
        // Express the duration as a time of day counted from midnight
        val temporal = duration.addTo(LocalTime.of(0, 0))
        // LocalTime arithmetic wraps at 24 hours: 3725 seconds gives 01:02:05, 90000 gives
        // 01:00:00 and -60 gives 23:59:00 before HmsFormat renders it.
        return HmsFormat.format(temporal)
    }

    fun formatTime(seconds: Double, showAmPm: Boolean): String {
        val today = Clock2.today()
        // Today's date only anchors the addition; toLocalTime drops it, so 90000 seconds rolls
        // into tomorrow and still shows 01:00.
        val time = LocalDateTime.of(today, LocalTime.MIDNIGHT).plusSeconds(seconds.toLong()).toLocalTime()
        return formatTimeWithAmPm(time, showAmPm).text
    }

    fun formatLocalTime(localTime: LocalTime): String {
        return formatTimeWithAmPm(localTime, true).text
    }

    fun formatTimeWithAmPm(localTime: Temporal, showAmPm: Boolean): AnnotatedString {
        val builder = AnnotatedString.Builder()
        // In 12-hour mode hourShort24 supplies the digits, and the marker is added separately
        // below.
        val formatter = if (resources.is24HourFormat()) time24 else hourShort24
        val timeStr = formatter.format(localTime)
        builder.withStyle(SpanStyle()) { append(timeStr) }

        // The marker from pattern "a" is lowercased and appended with no space, so "pm" follows
        // the digits directly; 24-hour output never gets one.
        if (!resources.is24HourFormat() && showAmPm) {
            builder.append(DateTimeFormatter.ofPattern("a").format(localTime).lowercase())
        }
        return builder.toAnnotatedString()
    }

    fun getTimeFormatter(): DateTimeFormatter {
        // Unlike formatTimeWithAmPm, the 12-hour case here returns hourShort rather than
        // hourShort24.
        return if (resources.is24HourFormat()) time24 else hourShort
    }

    /** The week log header's month label of a week's start date. */
    val dateFormatter: DateTimeFormatter get() = monthName

    /** The month log header's month label of a month's start date. */
    val monthFormatter: DateTimeFormatter get() = monthName

    fun formatDate(date: LocalDate): String {
        // Midnight in the system default zone becomes epoch millis, which DateUtils shows with
        // weekday and date but no year.
        val instant = date.atStartOfDay(AppServices.systemDefault()).toInstant()
        return DateUtils.formatDateTime(
            context,
            instant.toEpochMilli(),
            DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_WEEKDAY or DateUtils.FORMAT_NO_YEAR
        )
    }

    /** These seconds of the day as the display time of the stats (TimeTextFormatter.toDateTimeModel). */
    fun Double.toDateTimeModel(): com.dorbenor.app.ui.model.DisplayTime =
        app.time.format.TimeTextFormatter(resources, this@TimeFormatter).toDateTimeModel(this)
}
