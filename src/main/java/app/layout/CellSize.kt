package app.layout

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.ui.unit.DpSize

/** The size of one of [columns] equal cells across the box, at the box's full height. */
fun BoxWithConstraintsScope.cellSize(columns: Int): DpSize = DpSize(maxWidth / columns, maxHeight)
