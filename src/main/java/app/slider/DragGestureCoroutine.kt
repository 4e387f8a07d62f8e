/*
 * Runs horizontal drag detection for the stepper. Each drag movement goes to StepPointerHandler,
 * which maps the pointer x to a step index and writes it into valueState. When the drag ends,
 * onDragFinished receives that last stored value.
 */
package app.slider

import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.unit.LayoutDirection

/**
 * Coroutine implementation for horizontal drag gesture detection.
 */
class DragGestureCoroutine(
    val onDragFinished: (Float) -> Unit,
    val valueState: MutableState<Float>,
    val stepWidth: Float,
    val spacing: Float,
    val layoutDirection: LayoutDirection,
    val onStepChanged: (Float) -> Unit,
    val sizeState: MutableState<Size>,
) : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(scope: PointerInputScope) {
        // Drag start and cancel do nothing, so a cancelled drag leaves valueState at the last step
        // reached without calling onDragFinished.
        scope.detectHorizontalDragGestures(
            onDragStart = DiscardLongLambda,
            onDragEnd = { onDragFinished(valueState.value) },
            onDragCancel = EmptyLambda,
            onHorizontalDrag = StepPointerHandler(stepWidth, spacing, layoutDirection, onStepChanged, sizeState, valueState),
        )
    }
}
