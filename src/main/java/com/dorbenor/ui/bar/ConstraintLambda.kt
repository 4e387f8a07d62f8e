package com.dorbenor.ui.bar

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.e_2

/**
 * kind selects the branch: 0 and 2 differ only in the scope fields passed to e_2.d, 1 calls
 * scope.b, and any kind other than 0 or 1 takes the END branch.
 */
class ConstraintLambda(@JvmField val kind: Int) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        when (kind) {
            0 -> {
                ConstrainScope.c(scope, scope.c)
                e_2.d(scope.d, scope.c.d, 0.0f, 6)
            }
            1 -> scope.b(scope.c)
            else -> {
                ConstrainScope.c(scope, scope.c)
                e_2.d(scope.f, scope.c.f, 0.0f, 6)
            }
        }
    }

    companion object {
        @JvmField val START = ConstraintLambda(0)
        @JvmField val CENTER = ConstraintLambda(1)
        @JvmField val END = ConstraintLambda(2)
    }
}
