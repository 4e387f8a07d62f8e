/*
 * Semantics block that writes the captured stepSize into the receiver's stepSize property.
 */
package app.slider

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

class SetStepSizeSemantics(val stepSize: Float) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.stepSize = stepSize
    }
}
