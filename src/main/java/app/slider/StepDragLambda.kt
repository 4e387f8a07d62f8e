/*
 * Maps a press position to a step index from 0 to 6, mirrored for right-to-left layouts, then both
 * reports and stores it.
 */
package app.slider

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.LayoutDirection
import kotlin.jvm.internal.Ref

class StepDragLambda(
    val stepWidth: Float,
    val spacing: Float,
    val layoutDirection: LayoutDirection,
    val onStepChanged: (Float) -> Unit,
    val stepRef: Ref.FloatRef,
    val sizeState: MutableState<Size>,
) : suspend (PressGestureScope, Offset) -> Unit {
    override suspend fun invoke(scope: PressGestureScope, press: Offset) {
        val position = press.x.coerceIn(-1f, sizeState.value.width)
        // First of the 5 steps whose end lies past the position; 0 if there is none
        var stepIndex = 0f
        if (!(position <= 0f)) {
            // Example: stepWidth 10 and spacing 5 give a pitch of 25, so x 60 is not below 25 or
            // 50 but is below 75, giving step 3.
            val pitch = 2 * stepWidth + spacing
            var i = 1
            while (true) {
                val step = i.toFloat()
                if (position < step * pitch) {
                    stepIndex = step
                    break
                } else if (i == 5) {
                    break
                } else {
                    i += 1
                }
            }
        }
        if (layoutDirection == LayoutDirection.Rtl) {
            // Same as 6 minus the index, so 2 becomes 4 and 0 becomes 6.
            stepIndex = 1 + (5 - stepIndex)
        }
        onStepChanged(stepIndex)
        // Kept for ValueCallbackLambda to read when the tap completes.
        stepRef.element = stepIndex
    }
}
