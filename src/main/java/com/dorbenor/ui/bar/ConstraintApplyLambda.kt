/*
 * Semantics callback that puts a constraint-layout measurer into a node's semantics as its
 * designInfoProvider.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
package com.dorbenor.ui.bar

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer2 as t_2
import androidx.constraintlayout.compose.designInfoProvider

/**
 * type is stored but never read, so instances differ only by the measurer they hold.
 */
class ConstraintApplyLambda(val constraintLayoutState: t_2, val type: Int) : (SemanticsPropertyReceiver) -> Unit {
    /**
     * Semantics callback; the same designInfoProvider assignment runs for every type.
     */
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.designInfoProvider = constraintLayoutState
    }
}
