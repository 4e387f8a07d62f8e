/*
 * Renders a vertically draggable box whose drag offset, measured size and top position live in
 * state objects passed in by the caller. Each drag delta is clamped into the range from zero to
 * maxOffset(), stored in dragOffset, and reported through onDrag together with progress(). The box
 * reads dragOffset during composition to offset itself, so every change moves it on the next
 * frame. When settleOnRelease is set, letting go springs the offset back to zero and still reports
 * each animated value.
 */
package app.scaffold.topbar

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.spring
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import kotlinx.coroutines.CoroutineScope

@Composable
internal fun DraggableSheetLambda(
    modifier: Modifier,
    density: Density,
    interactionSource: MutableInteractionSource,
    onDrag: (offset: Float, progress: Float) -> Unit,
    enabled: Boolean,
    settleOnRelease: Boolean,
    contentPadding: PaddingValues,
    sheetTop: MutableFloatState,
    sheetSize: MutableState<IntSize>,
    dragOffset: MutableFloatState,
    maxOffset: () -> Float,
    progress: () -> Float,
    content: @Composable () -> Unit
) {
    // Runs after each placement and sits before offset in the modifier chain, so the stored top
    // ignores the current drag and maxOffset() stays stable while dragging.
    val onPositioned: (LayoutCoordinates) -> Unit = remember {
        { coordinates ->
            sheetSize.value = coordinates.size
            sheetTop.floatValue = coordinates.positionInParent().y
        }
    }
    val offsetY = with(density) { dragOffset.floatValue.toDp() }
    // No-op click handler so taps on the sheet are consumed.
    val onClick: () -> Unit = remember { {} }
    // Clamping keeps the sheet from moving above its resting place. With dragOffset at 100, a
    // delta of -150 gives 0. With maxOffset() at 500, a delta of +450 stops at 500.
    val onDelta: (Float) -> Unit = remember(onDrag) {
        { delta ->
            dragOffset.floatValue = (dragOffset.floatValue + delta).coerceIn(0f, maxOffset())
            onDrag(dragOffset.floatValue, progress())
        }
    }
    val draggableState = rememberDraggableState(onDelta)
    // Springs the sheet back to its resting position after a drag.
    val onDragStopped: suspend CoroutineScope.(Float) -> Unit = remember(settleOnRelease, onDrag) {
        {
            if (settleOnRelease) {
                // Starts from wherever the drag ended, so the spring continues without a jump.
                // Each frame writes back to dragOffset so the box moves, and onDrag sees the
                // value.
                Animatable(dragOffset.floatValue).animateTo(
                    targetValue = 0f,
                    animationSpec = spring(dampingRatio = 0.5f, stiffness = 1500f)
                ) {
                    dragOffset.floatValue = value
                    onDrag(value, progress())
                }
            }
        }
    }
    // One interaction source serves both clickable and draggable. With no indication, taps show
    // nothing while still being consumed. Padding comes last, so the content is inset inside the
    // draggable area.
    Box(
        modifier = modifier
            .onGloballyPositioned(onPositioned)
            .offset(y = offsetY)
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = onClick
            )
            .draggable(
                state = draggableState,
                orientation = Orientation.Vertical,
                enabled = enabled,
                interactionSource = interactionSource,
                onDragStopped = onDragStopped
            )
            .padding(contentPadding)
    ) {
        content()
    }
}
