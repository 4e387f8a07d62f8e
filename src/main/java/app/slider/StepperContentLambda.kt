package app.slider

import androidx.compose.runtime.Composer
import app.holder.ComposerUpdater.updateChangedFlags
import app.compose.callbacks.ComposeFunction3
import g2.b_2

/**
 * Lambda wrapper for stepper content composition.
 */
class StepperContentLambda(
    val stepWidth: Float,
    val spacing: Float,
    val height: Float,
    val content: ComposeFunction3,
    val stepState: b_2,
    val valueState: b_2,
    val flags: Int,
) : (Composer, Int) -> Unit {
    /**
     * Ignores changed and re-runs StepperContent with the captured arguments; the captured flags
     * get bit 1 set before updateChangedFlags.
     */
    override fun invoke(composer: Composer, changed: Int) {
        StepperContent(stepWidth, spacing, height, content, stepState, valueState, composer, updateChangedFlags(flags or 1))
    }
}
