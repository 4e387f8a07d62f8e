/*
 * Recomposition callback that draws StepperContent again with the captured arguments.
 */
package app.slider

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter
import app.holder.ComposerUpdater.updateChangedFlags
import app.compose.callbacks.ComposeFunction3

/**
 * Lambda wrapper for stepper content composition.
 */
class StepperContentLambda(
    val stepWidth: Float,
    val spacing: Float,
    val height: Float,
    val content: ComposeFunction3,
    val stepPainter: Painter,
    val trackPainter: Painter,
    val flags: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The incoming changed value is not used; the stored flags, with bit 1 set, go through
        // updateChangedFlags instead.
        StepperContent(stepWidth, spacing, height, content, stepPainter, trackPainter, composer, updateChangedFlags(flags or 1))
    }
}
