package app.ui.picker

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import kotlinx.collections.immutable.toImmutableList

/**
 * A wheel of the whole numbers in [range] (app.ui.picker.Picker) showing [visibleItemCount] rows,
 * starting at [value]; the number picked goes to [onValueChange]. Each row is drawn by [label] in
 * [textStyle]. The wheel stops at both ends: it never wraps, whatever [wrapSelectorWheel] asks.
 * By default the hours of a day (the onboarding's bedtime reminder wheel).
 */
@Composable
fun NumberPicker(
    onValueChange: (Int) -> Unit,
    value: Int,
    modifier: Modifier = Modifier,
    wrapSelectorWheel: Boolean = false,
    visibleItemCount: Int = 5,
    textStyle: TextStyle = TextStyle.Default,
    label: @Composable (Int) -> Unit,
    range: IntRange = 0..23,
) {
    val items = remember(range) { range.toList().toImmutableList() }
    Picker(
        items,
        modifier,
        (value - range.first).coerceIn(0, items.size - 1),
        visibleItemCount,
        0f,
        { index -> onValueChange(range.first + index) },
        null,
        { _, item ->
            Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                ProvideTextStyle(textStyle) { label(item as Int) }
            }
        },
    )
}
