/*
 * Runs tap detection for the stepper. On press, StepDragLambda maps the touch x to a step index,
 * reports it through onStepChanged and stores it in stepRef. On a completed tap,
 * ValueCallbackLambda passes that stored index to onValueChanged.
 */
package app.slider

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.unit.LayoutDirection
import kotlin.jvm.internal.Ref

/**
 * Coroutine implementation for step tap gesture detection.
 */
class StepDragCoroutine(
    val stepWidth: Float,
    val spacing: Float,
    val layoutDirection: LayoutDirection,
    val onStepChanged: (Float) -> Unit,
    val stepRef: Ref.FloatRef,
    val sizeState: MutableState<Size>,
    val onValueChanged: (Float) -> Unit,
) : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(scope: PointerInputScope) {
        // The press handler must write stepRef before onTap reads it.
        scope.detectTapGestures(
            onPress = StepDragLambda(stepWidth, spacing, layoutDirection, onStepChanged, stepRef, sizeState),
            onTap = ValueCallbackLambda(onValueChanged, stepRef),
        )
    }
}
