package formatting

import androidx.compose.runtime.staticCompositionLocalOf
import java.text.DateFormat
import java.util.Date

/** Formats a time on a chart's time axis (epoch milliseconds), by default as the locale's short time. */
val LocalChartFormatter = staticCompositionLocalOf<(Long) -> String> {
    { millis -> DateFormat.getTimeInstance(DateFormat.SHORT).format(Date(millis)) }
}
