package com.dorbenor.ui.bar

import androidx.constraintlayout.compose.ConstrainScope

/**
 * kind selects the branch: 0 and 2 differ only in the anchor linked to the parent (start or end), 1
 * centers on the parent, and any kind other than 0 or 1 takes the END branch.
 */
class ConstraintLambda(@JvmField val kind: Int) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        when (kind) {
            0 -> {
                scope.centerVerticallyTo(scope.parent)
                scope.start.linkTo(scope.parent.start)
            }
            1 -> scope.centerTo(scope.parent)
            else -> {
                scope.centerVerticallyTo(scope.parent)
                scope.end.linkTo(scope.parent.end)
            }
        }
    }

    companion object {
        @JvmField val START = ConstraintLambda(0)
        @JvmField val CENTER = ConstraintLambda(1)
        @JvmField val END = ConstraintLambda(2)
    }
}
