/*
 * Shows the AM or PM label for a time and cross-fades when the half of the day changes. Both
 * labels are loaded once per context. Their styles are computed together through findCellConfig
 * for the width from cellSize(3), so both labels use the same sizing inputs.
 */
package app.ui.compose

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import app.engine.LocalSleepTimeListener
import com.dorbenor.app.R
import app.layout.cellSize

class TimePickerBox(
    private val textStyle: TextStyle,
    private val time: Int
) {
    // Shows the AM or PM label for the time, sized to the available cell.
    val content: @Composable BoxWithConstraintsScope.() -> Unit = {
        val ctx = LocalContext.current
        val textsStrings = remember(ctx) {
            val res = ctx.resources
            listOf(
                AnnotatedString(res.getString(R.string.am_label)),
                AnnotatedString(res.getString(R.string.pm_label))
            )
        }
        val listener = LocalSleepTimeListener.current
        val width = cellSize(3)
        val columns = remember(listener, width, textStyle) {
            // Recomputed only when the listener, width or style changes; index 0 holds the AM
            // config and index 1 the PM config, matching textsStrings.
            textsStrings.map { with(TimeTextMeasure) { listener.findCellConfig(width, it, textStyle) } }
        }
        val isPm = time / 100 >= 12
        AnimatedContent(
            targetState = isPm,
            transitionSpec = remember(AmPmTransition) { { fadeIn() togetherWith fadeOut() } }
        ) { pm ->
            val index = if (pm) 1 else 0
            // With time read as hours times 100 plus minutes, 1430 gives hour 14 and index 1 (PM),
            // while 945 gives index 0.
            Text(text = textsStrings[index], style = columns[index].cellTextStyle)
        }
    }
}
