/*
 * Draws the sleep duration centred in a box as two stacked lines: a large duration number with
 * hour and minute units at half size, then a one-line sleep duration label in the theme's
 * secondary text colour. The styled duration string is built from the duration value and then
 * handed to the shared text rendering helpers together with font-size arrays from TrackUiDefaults.
 */
package app.track

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.em
import app.ui.compose.CompositionHelpers
import app.layout.resolved
import theme.LocalAppColors as LocalAppColorScheme
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.theme3.LocalAppDimens
import theme.LocalAppTypography
import com.dorbenor.app.R
import kotlin.time.Duration
import kotlin.time.DurationUnit

@Composable
internal fun BoxScope.DurationIndicatorContent(duration: Duration, padding: PaddingValues) {
    // The caller's padding is applied first and the medium horizontal padding is added inside it,
    // so the text gets both insets.
    Column(
        modifier = Modifier
            .align(Alignment.Center)
            .padding(padding.resolved())
            .padding(horizontal = LocalAppDimens.current.paddingMedium),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Each unit string has its placeholder filled with an empty string, which leaves only the
        // unit text to append after a number.
        val unitString = stringResource(R.string.time_unit_hours, "")
        val unitString2 = stringResource(R.string.time_unit_minutes, "")
        // Hours are only shown when the duration reaches at least one full hour.
        val durationText = remember(duration) {
            buildAnnotatedString {
                // This is truncated to whole hours; for example, 7h 45m gives 7, and 45 minutes
                // gives 0, so no hour part is shown.
                val hours = duration.toLong(DurationUnit.HOURS)
                if (hours > 0L) {
                    append(hours.toString())
                    // Each unit is drawn at half the size of the digits beside it.
                    withStyle(SpanStyle(fontSize = 0.5.em)) {
                        append(unitString)
                    }
                }
                // Minutes are taken modulo 60 and always appended, even when they are 0. For
                // example, 465 minutes gives 7 hours and 45, and exactly 2 hours shows 2 then 0.
                append((duration.toLong(DurationUnit.MINUTES) % 60).toString())
                withStyle(SpanStyle(fontSize = 0.5.em)) {
                    append(unitString2)
                }
            }
        }
        // The sizes 8 through 30 are passed as the allowed font sizes. The text is held to a
        // single centred line.
        // The colour and the alignment are left at their defaults (mask bits 4 and 0x80).
        CompositionHelpers.renderText(
            durationText,
            Modifier.fillMaxWidth(),
            Color.Unspecified.value.toLong(),
            TextAlign.Center,
            1,
            TrackUiDefaults.BEDTIME_HOUR_RANGE,
            LocalAppTypography.current.headline,
            Alignment.Center, currentComposer, 0, 0x84,
        )
        val labelText = stringResource(R.string.daily_goal_label_sleep_duration)
        // The label gets the same call shape as the duration text, but with the secondary text
        // colour and 8 through 16 in the place where the duration text had 8 through 30.
        CompositionHelpers.textFromString(
            labelText,
            Modifier.fillMaxWidth(),
            LocalAppColorScheme.current.secondaryText.value.toLong(),
            TextAlign.Center,
            1,
            TrackUiDefaults.MORNING_TIME_HOUR_RANGE,
            // The style and the alignment are left at their defaults (mask bits 0x40 and 0x80).
            TextStyle.Default, Alignment.Center, currentComposer, 0, 0xc0,
        )
    }
}
