/*
 * Constraint lambda that places a composable at the parent's top-start corner, inset by margin on
 * both edges, and stretches it to AppDimens.spacing before the anchor's start.
 */
package app.dream

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import app.theme3.AppDimens

// Constraint block; `c` on the scope is the parent reference.
class SpreadConstraint(
    private val margin: Float,
    private val anchor: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constraint: ConstrainScope) {
        with(constraint) {
            // margin is a plain Float turned into Dp, so 16f gives a 16.dp inset.
            top.linkTo(parent.top, Dp(margin))
            start.linkTo(parent.start, Dp(margin))
            end.linkTo(anchor.start, AppDimens.spacing)
            width = Dimension.fillToConstraints
        }
    }
}
