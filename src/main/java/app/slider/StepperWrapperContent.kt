/*
 * Recomposition callback that calls Stepper again with every captured argument and the given
 * composer.
 */
package app.slider

import androidx.compose.runtime.Composer
import app.holder.ComposerUpdater.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import app.compose.callbacks.ComposeFunction3

/**
 * Lambda wrapper that recomposes Stepper.
 */
class StepperWrapperContent(
    val stepWidth: Float,
    val modifier: Modifier,
    val spacing: Float,
    val height: Float,
    val content: ComposeFunction3,
    val stepPainter: Painter,
    val trackPainter: Painter,
    val onStepChanged: (Float) -> Unit,
    val onValueChanged: (Float) -> Unit,
    val flags: Int,
    val extraFlags: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Only flags gets bit 1 set before updateChangedFlags. extraFlags goes through
        // updateChangedFlags with no bit added, and the incoming changed value is not used.
        Stepper(
            stepWidth, modifier, spacing, height, content, stepPainter, trackPainter,
            onStepChanged, onValueChanged, composer, updateChangedFlags(flags or 1), updateChangedFlags(extraFlags))
    }
}
