package app.ui.picker

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import app.time.TimeOfDay
import kotlinx.collections.immutable.toImmutableList

/**
 * A wheel (Picker) of packed hhmm times, by default every minute of the day, showing [visibleItemCount] rows and
 * starting at [value]; the time picked goes to [onValueChange]. [selectionIndicator] is drawn behind the middle row;
 * each row shows its time by [format], by default hh:mm. Like NumberPicker, it stops at both ends.
 */
@Composable
fun NumberWheelPicker(
    onValueChange: (Int) -> Unit,
    value: Int,
    modifier: Modifier = Modifier,
    wrapSelectorWheel: Boolean = false,
    visibleItemCount: Int = 5,
    textStyle: TextStyle = TextStyle.Default,
    selectionIndicator: @Composable () -> Unit,
    values: List<Int>? = null,
    format: ((Int) -> String)? = null,
) {
    val items = remember(values) { (values ?: (0 until 24 * 60).map { TimeOfDay.create(it / 60, it % 60) }).toImmutableList() }
    Picker(
        items,
        modifier,
        items.indexOf(value).coerceAtLeast(0),
        visibleItemCount,
        0f,
        { index -> onValueChange(items[index]) },
        { indicatorModifier -> Box(indicatorModifier) { selectionIndicator() } },
        { _, item ->
            Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                Text((format ?: TimeOfDay::format)(item as Int), style = textStyle)
            }
        },
    )
}
