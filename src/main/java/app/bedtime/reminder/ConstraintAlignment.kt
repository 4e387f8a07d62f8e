/*
 * Pins a constrained composable to its parent's top-end corner by linking its top and end edges to
 * the parent's.
 */
package app.bedtime.reminder

import androidx.constraintlayout.compose.ConstrainScope

object ConstraintAlignment : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top)
        scope.end.linkTo(scope.parent.end)
    }
}
