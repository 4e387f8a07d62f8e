/*
 * Holds mutable Compose state for one picker cell: a checked flag, a width and height that start
 * unspecified, and a content config that can be reassigned.
 */
package app.ui.compose

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.Dp

class CellState(
     var cellConfig: TimePickerContentConfig,
    checked:Boolean,
) {
    val checked = mutableStateOf(checked)
    val width = mutableStateOf(Dp.Unspecified)
    val height = mutableStateOf(Dp.Unspecified)
}
