package panels

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsDraggedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * A panel dragged up and down: each vertical move reports its amount to [onDrag] (no pointer change is handed on,
 * so the first argument is null). [draggable] and [enabled] both have to hold for a drag.
 */
@Composable
fun DragPanel(
    onDrag: (Any?, Float) -> Unit,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(),
    enabled: Boolean = true,
    draggable: Boolean = true,
    interactionSource: MutableInteractionSource,
    content: @Composable () -> Unit,
) {
    val state = rememberDraggableState { amount -> onDrag(null, amount) }
    Box(
        modifier = modifier
            .draggable(state, Orientation.Vertical, enabled = enabled && draggable, interactionSource = interactionSource)
            .padding(contentPadding),
    ) {
        content()
    }
}

/** The panel's grip: a short bar, brighter while the panel is dragged. */
@Composable
fun PanelHandle(interactionSource: MutableInteractionSource) {
    val dragged by interactionSource.collectIsDraggedAsState()
    Box(
        modifier = Modifier
            .size(width = 40.dp, height = 4.dp)
            .background(Color.White.copy(alpha = if (dragged) 0.9f else 0.5f), RoundedCornerShape(2.dp)),
    )
}
