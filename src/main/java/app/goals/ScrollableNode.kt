package app.goals

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.unit.IntRect

/**
 * A scrollable semantics node found by forEachScrollable: the node, its nesting depth (1 for the
 * outermost), its non-empty bounds in the window and its layout coordinates.
 */
data class ScrollableNode(
    val node: SemanticsNode,
    val depth: Int,
    val viewportBoundsInWindow: IntRect,
    val coordinates: LayoutCoordinates,
)
