/*
 * Turns second counts into styled Compose text and display models for durations, clock times and
 * timestamps. Each public entry point reads the 12- or 24-hour preference from resources and picks
 * matching formatters from the shared DateFormats. Digits are appended plain, while unit words and
 * am/pm markers get a smaller span style. The "OrDash" variants treat NaN as "no value" and return
 * a single dash.
 */
package app.time.format

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.em
import app.date.TimeFormatter
import app.datetime.DateFormats
import app.resources.ResourceProvider
import app.coroutines3.AppUtils.Companion.isNotLastIndex
import com.dorbenor.app.R
import com.dorbenor.app.ui.model.DisplayTime
import format.FormatTokens
import format.Specifier
import format.Text
import org.threeten.bp.Duration
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.temporal.ChronoUnit
import app.text.appendStyledText
import time.Clock2
import time.RawDuration
import kotlin.math.roundToInt

class TimeTextFormatter(
    private val resources: ResourceProvider,
    val dateTimeUtils: TimeFormatter
) {

    /**
     * The same object as dateTimeUtils, used through its DateFormats type to reach the hour,
     * minute and time formatters.
     */
    private val formatters: DateFormats = dateTimeUtils

    fun formatDuration(
        seconds: Double,
        textSpanStyle: SpanStyle
    ): AnnotatedString {
        // Rounds to the nearest whole second and clamps negatives to zero. For 3725.4 this gives
        // 3725, so hours = 1 and minutes = 125 / 60 = 2; leftover seconds are dropped.
        val roundedSeconds = seconds.roundToInt().coerceAtLeast(0)
        val hours = roundedSeconds / SECONDS_PER_HOUR
        val minutes = (roundedSeconds % SECONDS_PER_HOUR) / SECONDS_PER_MINUTE

        val durations = buildList {
            if (SECONDS_PER_MINUTE == 1) {
                add(RawDuration(roundedSeconds, ChronoUnit.SECONDS))
            } else {
                // An hours piece is added only from 3600 seconds up, but a minutes piece is always
                // added, so 59 seconds yields a zero-minute text.
                if (roundedSeconds >= SECONDS_PER_HOUR) {
                    add(RawDuration(hours, ChronoUnit.HOURS))
                }
                add(RawDuration(minutes, ChronoUnit.MINUTES))
            }
        }

        return buildAnnotatedString {
            durations.forEachIndexed { index, duration ->
                val unitResId = unitResIds[duration.unit]
                    ?: throw IllegalArgumentException(
                        "Unsupported unit:${duration.unit}"
                    )
                // Each unit has its own localized template, filled with that piece's amount.
                val template = resources.getString(unitResId)
                val args = arrayOf<Any>(duration.amount)
                // Specifiers are filled with the plain value, literal text gets the span style
                append(buildAnnotatedString {
                    // Specifier indexes select from args, which holds one value, so a unit
                    // template may only refer to index 0.
                    for (token in FormatTokens(template)) {
                        when (token) {
                            is Specifier -> append(args[token.index].toString())
                            is Text -> withStyle(textSpanStyle) {
                                append(token.value)
                            }
                        }
                    }
                })
                // The space goes between pieces only, never after the last one.
                if (isNotLastIndex(index, durations)) {
                    append(" ")
                }
            }
        }
    }

    /**
     * 24-hour mode formats with time24 alone; otherwise hourShort24 is followed by the lowercase
     * am/pm marker in the smaller style.
     */
    private fun formatDateTime(
        dateTime: LocalDateTime,
        textSpanStyle: SpanStyle
    ): AnnotatedString {
        val is24HourFormat = resources.is24HourFormat()
        val dateTimeFormatter = if (is24HourFormat) {
            formatters.time24
        } else {
            formatters.hourShort24
        }
        return buildAnnotatedString {

            append(dateTimeFormatter.format(dateTime))

            if (!is24HourFormat) {
                appendStyledText(
                    DateTimeFormatter.ofPattern("a").format(dateTime).lowercase(),
                    textSpanStyle
                )
            }
        }
    }

    /**
     * The seconds are truncated to a second of the day, and ofSecondOfDay throws outside 0 to
     * 86399. For 45000.9, 45000 gives 12:30, and in 12-hour mode amPm is "pm"; in 24-hour mode
     * amPm stays null.
     */
    fun toDateTimeModel(seconds: Double): DisplayTime {

        val time = LocalTime.ofSecondOfDay(seconds.toLong())

        val is24HourFormat = resources.is24HourFormat()
        val hour = if (is24HourFormat) {
            formatters.hour24
        } else {
            formatters.hour
        }.format(time)

        val minute = formatters.minute.format(time)

        val sign = if (is24HourFormat) {
            null
        } else {
            DateTimeFormatter.ofPattern("a").format(time).lowercase()
        }

        return DisplayTime(
            hour = hour,
            minute = minute,
            amPm = sign
        )
    }

    fun formatDurationOrDash(
        seconds: Double
    ) = if (seconds.isNaN()) {
        AnnotatedString("-")
    } else {
        formatDuration(
            seconds = seconds,
            textSpanStyle = createTextStyle()
        )
    }

    /**
     * The seconds are taken as an offset from today's midnight, truncated to whole seconds. For
     * example, 30600.0 gives today at 08:30, and values of 86400 or more fall on later days.
     */
    fun formatTimestampOrDash(
        seconds: Double
    ) = if (seconds.isNaN()) {
        AnnotatedString("-")
    } else {
        val textSpanStyle = createTextStyle()

        val timestamp = LocalDateTime.of(
            Clock2.today(),
            LocalTime.MIDNIGHT
        ).plusSeconds(seconds.toLong())

        formatDateTime(
            dateTime = timestamp,
            textSpanStyle = textSpanStyle
        )
    }

    fun formatDateTimeDefault(
        dateTime: LocalDateTime
    ) = formatDateTime(
        dateTime = dateTime,
        textSpanStyle = createTextStyle()
    )

    companion object {
        // These resolve to 3600 and 60.
        private val SECONDS_PER_HOUR: Int = Duration.ofHours(1).seconds.toInt()
        private val SECONDS_PER_MINUTE: Int = Duration.ofMinutes(1).seconds.toInt()

        private val weekdayResIds = listOf(
            R.string.chart_big_day_sunday,
            R.string.sunday,
            R.string.monday,
            R.string.tuesday,
            R.string.wednesday,
            R.string.thursday,
            R.string.friday
        )

        // A duration unit missing from this map makes formatDuration throw
        // IllegalArgumentException.
        private val unitResIds = mapOf(
            ChronoUnit.SECONDS to R.string.period_unit_second,
            ChronoUnit.MINUTES to R.string.period_unit_minute,
            ChronoUnit.HOURS to R.string.period_unit_hour
        )

        // A fresh style on every call; the em unit scales the text relative to the surrounding
        // font size.
        private fun createTextStyle() = SpanStyle(fontSize = 0.7777778f.em)
    }
}
