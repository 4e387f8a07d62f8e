/*
 * Recomposition callback that calls StepperWrapper again with the captured arguments.
 */
package app.slider

import androidx.compose.runtime.Composer
import app.holder.ComposerUpdater.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter

class StepperWrapperLambda(
    val stepWidth: Float,
    val modifier: Modifier,
    val spacing: Float,
    val stepPainter: Painter,
    val trackPainter: Painter,
    val onStepChanged: (Float) -> Unit,
    val onValueChanged: (Float) -> Unit,
    val flags: Int,
    val extraFlags: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // flags gets bit 1 set before updateChangedFlags while extraFlags does not, and the
        // incoming changed value is ignored.
        StepperWrapper(stepWidth, modifier, spacing, stepPainter, trackPainter, onStepChanged, onValueChanged, composer, updateChangedFlags(flags or 1), updateChangedFlags(extraFlags))
    }
}
