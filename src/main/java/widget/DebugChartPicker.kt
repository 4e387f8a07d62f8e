/*
 * Shows one filter chip per SegmentType entry, in declaration order, and holds no selection state
 * itself. The selection comes in as a parameter, and a toggled copy goes out through
 * onSelectionChange. A tap adds or removes that chip's type from the kinds and keeps the charts
 * and scale as they are.
 */
package widget

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.style.SelectionTarget
import com.dorbenor.app.debug.model.SegmentType

/** The debug chart picker: one chip per segment type, a tap shows or hides that segment's chart. */
@Composable
fun DebugChartPicker(selection: SelectionTarget, onSelectionChange: (SelectionTarget) -> Unit, modifier: Modifier) {
    Row(modifier, horizontalArrangement = Arrangement.spacedBy(4.dp)) {
        for (type in SegmentType.entries) {
            // This is read at composition, so a tap toggles against the selection this chip was
            // drawn with.
            val shown = type in selection.kinds
            FilterChip(
                selected = shown,
                onClick = {
                    val kinds = if (shown) selection.kinds - type else selection.kinds + type
                    onSelectionChange(SelectionTarget(kinds, selection.charts, selection.scale))
                },
                label = { Text(type.name) }
            )
        }
    }
}
