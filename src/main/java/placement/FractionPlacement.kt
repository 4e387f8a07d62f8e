package placement

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layout
import kotlin.math.roundToInt

/** Centres the element at [fraction] of the available width (0 = start, 1 = end). */
fun Modifier.horizontalFraction(fraction: Float): Modifier = layout { measurable, constraints ->
    val placeable = measurable.measure(constraints.copy(minWidth = 0))
    val width = if (constraints.hasBoundedWidth) constraints.maxWidth else placeable.width
    layout(width, placeable.height) {
        placeable.place((fraction * width - placeable.width / 2f).roundToInt(), 0)
    }
}

/** Centres the element at [fraction] of the available height (0 = top, 1 = bottom). */
fun Modifier.verticalFraction(fraction: Float): Modifier = layout { measurable, constraints ->
    val placeable = measurable.measure(constraints.copy(minHeight = 0))
    val height = if (constraints.hasBoundedHeight) constraints.maxHeight else placeable.height
    layout(placeable.width, height) {
        placeable.place(0, (fraction * height - placeable.height / 2f).roundToInt())
    }
}
