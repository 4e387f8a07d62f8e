@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
package com.dorbenor.ui.bar

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl as p_2

class ToggleLambda(
    val expanded: MutableState<Boolean>,
    val constraintLayoutState: p_2,
    val type: Int
) : () -> Unit {
    /**
     * Each call inverts expanded, so two calls restore the starting value.
     */
    override fun invoke() {
        // Every variant flips the flag and marks the constraint set dirty
        expanded.value = !expanded.value
        constraintLayoutState.knownDirty = true
    }
}
