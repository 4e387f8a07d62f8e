/*
 * Builds the content lambda for a box-with-constraints sleep time picker. It derives a cell config
 * from the box constraints and theme colors, keeps one remembered CellState whose config and size
 * are refreshed on each recomposition, and mirrors the picker's selected index into TimeOfDay
 * state. Caller-supplied slots receive that CellState and are placed around a central
 * TimePickerColumn, whose alpha follows the checked flag.
 */
package app.ui.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import label.SelectedTimeLabel
import theme.LocalPickerColors
import app.time.TimeOfDay
import util.alphaFor
import util.cellSizeFor

internal fun sleepTimeBoxContent(
    timerState: TimePickerState,
    enabled: Boolean,
    textStyle: TextStyle,
    topContent: @Composable (CellState) -> Unit,
    middleContent: @Composable (CellState) -> Unit,
    bottomContent: @Composable (CellState) -> Unit
): @Composable BoxWithConstraintsScope.() -> Unit = {
    val initialTime = TimeOfDay(timerState.selectedIndex)
    val selectedTime = remember(null) { mutableStateOf(initialTime) }

    val pickerColors = LocalPickerColors.current
    val cellConfig = remember(this, pickerColors) {
        // Recomputed only when the constraints scope or the picker colors change.
        timePickerContentConfig(6, cellSizeFor(this, 2), null, textStyle, pickerColors)
    }

    val cellState = remember {
        // Created once per composition from the first config and check flag, so later changes to
        // timerState.isChecked don't reach it.
        CellState(
            cellConfig = cellConfig,
            checked = timerState.isChecked
        )
    }
    cellState.cellConfig = cellConfig

    with(cellState) {
        // Width is the item height, raised to at least the minimum item height, plus item padding.
        // It is rewritten on every recomposition.
        width.value = maxOf(cellConfig.itemHeight, PickerDefaults.minItemHeight) + PickerDefaults.itemPadding
        height.value = PickerDefaults.largePadding
    }

    // Keeps the shown time in sync with the picker state.
    LaunchedEffect(timerState) {
        // Restarts when timerState changes identity, and wraps each new index in a TimeOfDay.
        snapshotFlow { TimeOfDay(timerState.selectedIndex) }.collect { selectedTime.value = it }
    }

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight(0.2f),
    ) {
        // The middle slot fills the top 20% of the height, since a Box places children at
        // top-start by default.
        middleContent(cellState)
    }

    val alpha = alphaFor(cellState.checked.value)
    TimePickerColumn(
        timerState,
        Modifier
            .fillMaxHeight(0.45f)
            .fillMaxWidth()
            .align(Alignment.Center)
            .contentAlpha(alpha),
        enabled,
        cellConfig
    )
    if (cellState.checked.value && !timerState.isDragging) {
        SelectedTimeLabel(selectedTime.value, textStyle)
    }

    Box(
        modifier = Modifier
            .fillMaxHeight(0.45f)
            .fillMaxWidth()
            .align(Alignment.Center),
    ) {
        // The bottom slot shares the column's centered 45% height, so it overlays the picker. The
        // top slot is drawn last, above everything else.
        bottomContent(cellState)
    }
    topContent(cellState)
}
