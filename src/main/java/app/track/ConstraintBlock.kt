/*
 * Constraint lambdas that center the constrained composable on its parent. Every index takes the
 * same branch, so PRIMARY and SECONDARY behave identically.
 */
package app.track

import androidx.constraintlayout.compose.ConstrainScope

class ConstraintBlock(val index: Int) : (ConstrainScope) -> Unit {
    override fun invoke(receiver: ConstrainScope) {
        when (index) {
            0 -> receiver.centerTo(receiver.parent)
            else -> receiver.centerTo(receiver.parent)
        }
    }

    companion object {
        @JvmField
        val PRIMARY = ConstraintBlock(0)

        @JvmField
        val SECONDARY = ConstraintBlock(1)
    }
}
