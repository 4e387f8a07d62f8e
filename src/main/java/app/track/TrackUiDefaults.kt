/*
 * Holds fixed dp sizes, font-size arrays, full progress rings and a time formatter that the track
 * screen's composables share.
 */
package app.track

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.em
import app.sleep.ui.CircularProgressIndicatorItem
import app.theme3.AppColors
import app.util2.SharedHelpers
import com.dorbenor.app.ui.model.DisplayTime
import kotlinx.collections.immutable.persistentListOf

internal object TrackUiDefaults {
    val SCROLL_BUFFER_DP = 134f
    val CONTENT_PADDING_DP = 12f

    val PHASE_COLORS = persistentListOf(0.15f, 1.0f, 0.35f)

    const val INITIAL_TOP_PADDING_DP = 130f

    /**
     * This comes to 16f.
     */
    val TIMELINE_ITEM_SPACING_DP = 32f / 2

    val TIMELINE_CONNECTOR_WIDTH_DP = 32f

    val TIMELINE_CONNECTOR_INDENT_DP = 16f

    val CONNECTOR_LINE_THICKNESS_DP = 64f

    /**
     * These are the 23 values from 8 through 30 inclusive. DurationIndicatorContent passes them
     * for the duration text.
     */
    val BEDTIME_HOUR_RANGE = (8..30).toList().toIntArray()

    /**
     * These are the 9 values from 8 through 16 inclusive, passed for the sleep duration label.
     */
    val MORNING_TIME_HOUR_RANGE = (8..16).toList().toIntArray()

    /** The thumb buttons' padding and icon size in dp, read as plain floats by the Java lambdas. */
    const val Padding = 8f

    const val IconSize = 24f

    /**
     * A full ring at progress 1.0 in the default primary colour. The white variant below differs
     * only in its colour.
     */
    val RING_TRACK_PROGRESS = CircularProgressIndicatorItem(1.0f, AppColors.Default.primary)

    val RING_TRACK_PROGRESS_WHITE = CircularProgressIndicatorItem(1.0f, AppColors.Default.white)

    @Composable
    internal fun formatTime(time: DisplayTime): AnnotatedString {
        val hourColon = remember(time) {
            buildAnnotatedString {
                append(time.hour)
                SharedHelpers.appendStyledText(this, ":", SpanStyle(fontSize = 0.5.em))
                append(time.minute)
                // When amPm is null, the string ends at the minute.
                val amPm = time.amPm
                if (amPm != null) {
                    SharedHelpers.appendStyledText(this, amPm, SpanStyle(fontSize = 0.5.em))
                }
            }
        }
        return hourColon
    }
}
