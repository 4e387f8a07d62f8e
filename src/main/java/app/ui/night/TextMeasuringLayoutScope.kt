package app.ui.night

import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import org.threeten.bp.LocalTime
import org.threeten.bp.format.DateTimeFormatter

/** The scope of a text laid out to fit its space: [layoutInfo] holds the style the text was measured with. */
class TextMeasuringLayoutScope(val layoutInfo: LayoutInfo) {
    class LayoutInfo(val style: TextStyle)
}

/** The time now, in [timeFormat], as the night screen's sleep bar shows it. */
@Composable
fun SleepBarText(timeFormat: DateTimeFormatter, maxLines: Int, style: TextStyle) {
    BasicText(text = LocalTime.now().format(timeFormat), style = style, maxLines = maxLines)
}
