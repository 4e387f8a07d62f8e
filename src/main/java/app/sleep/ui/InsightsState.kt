/*
 * Provides reusable constraint blocks for constrainAs: each instance is a function over
 * ConstrainScope whose effect is chosen by its integer, and the three shared companion instances
 * serve as the header, footer and overlay constraints in ChannelViewModel.
 */
package app.sleep.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

// Constraint blocks: 0 pins to the parent's top, 1 to its bottom, anything else fills the parent
class InsightsState(val value: Int) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        when (value) {
            0 -> {
                scope.top.linkTo(
                    anchor = scope.parent.top
                )
                scope.centerHorizontallyTo(scope.parent)
                // Wrap-content height keeps the bar at its measured height instead of stretching
                // it.
                scope.height = Dimension.wrapContent
            }
            1 -> {
                scope.bottom.linkTo(
                    anchor = scope.parent.bottom
                )
                scope.centerHorizontallyTo(scope.parent)
                scope.height = Dimension.wrapContent
            }
            else -> {
                // Any value other than 0 or 1, such as 2 or -1, lands here; fillToConstraints
                // makes both sides span the parent links that centerTo sets.
                scope.centerTo(scope.parent)
                scope.width = Dimension.fillToConstraints
                scope.height = Dimension.fillToConstraints
            }
        }
    }

    companion object {
        @JvmField
        val alignTop = InsightsState(0)

        @JvmField
        val alignBottom = InsightsState(1)

        @JvmField
        val fillParent = InsightsState(2)
    }
}
