package app.slider

import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/** The slider's step size, kept in the semantics of the node (SetStepSizeSemantics writes it). */
val StepSize = SemanticsPropertyKey<Float>("StepSize")

var SemanticsPropertyReceiver.stepSize by StepSize
