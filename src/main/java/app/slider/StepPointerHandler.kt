package app.slider

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.unit.LayoutDirection

/**
 * Handles pointer input for discrete step selection in the stepper component.
 */
class StepPointerHandler(
    val stepWidth: Float,
    val spacing: Float,
    val layoutDirection: LayoutDirection,
    val onStepChanged: (Float) -> Unit,
    val sizeState: MutableState<Size>,
    val valueState: MutableState<Float>,
) : (PointerInputChange, Float) -> Unit {
    override fun invoke(change: PointerInputChange, offset: Float) {
        // Consumed so other pointer handlers do not also act on this drag move.
        change.consume()
        val position = change.position.x.coerceIn(-1f, sizeState.value.width)
        // First of the 5 steps whose end lies past the position; 0 if there is none
        var stepIndex = 0f
        if (!(position <= 0f)) {
            // For example, stepWidth 10 and spacing 4 give pitch 24, and position 30 falls in step
            // 2. A position at or below 0 keeps step 0.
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
            // Mirrors the index for right-to-left layouts: 1 becomes 5 and 0 becomes 6.
            stepIndex = 6 - stepIndex
        }
        onStepChanged(stepIndex)
        // Kept so onDragEnd can report the last step reached.
        valueState.value = stepIndex
    }
}
