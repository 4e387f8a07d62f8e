package com.dorbenor.ui.bar

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.t_2
import androidx.constraintlayout.compose.w_2

class ConstraintApplyLambda(val constraintLayoutState: t_2, val type: Int) : (SemanticsPropertyReceiver) -> Unit {
    /**
     * Semantics callback; the same w_2.a call runs for every type.
     */
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        w_2.a(receiver, constraintLayoutState)
    }
}
