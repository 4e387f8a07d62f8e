/*
 * Constraint blocks for ConstraintLayout in Compose. Both center a child horizontally in its
 * parent. Kind 0 pins the child's top to the parent's top; any other kind pins its bottom to the
 * parent's bottom.
 */
package app.settings3

import androidx.constraintlayout.compose.ConstrainScope

class ConstraintLambda(private val kind: Int) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        when (kind) {
            0 -> {
                scope.linkTo(scope.parent.start, scope.parent.end)
                scope.top.linkTo(scope.parent.top)
            }
            else -> {
                scope.linkTo(scope.parent.start, scope.parent.end)
                scope.bottom.linkTo(scope.parent.bottom)
            }
        }
    }

    companion object {
        /**
         * Shared instances, so callers reuse one lambda instead of allocating one per use.
         */
        val topConstraint = ConstraintLambda(0)
        val bottomConstraint = ConstraintLambda(1)
    }
}
