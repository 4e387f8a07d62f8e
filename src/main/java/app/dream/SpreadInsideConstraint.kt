/*
 * Constraint lambda that places a composable between the start reference's bottom and the parent's
 * bottom, stretching from the parent's start to just before the end reference. margin insets the
 * parent edges; AppDimens.spacing sets the gaps next to the references.
 */
package app.dream

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import app.theme3.AppDimens

// Constraint block between two references; `c` on the scope is the parent reference.
class SpreadInsideConstraint(
    private val start: ConstrainedLayoutReference,
    private val margin: Float,
    private val end: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constraint: ConstrainScope) {
        with(constraint) {
            // The qualified names are the class properties; plain start and end inside with() are
            // the scope's own anchors.
            top.linkTo(this@SpreadInsideConstraint.start.bottom, AppDimens.spacing)
            bottom.linkTo(parent.bottom, Dp(margin))
            start.linkTo(parent.start, Dp(margin))
            end.linkTo(this@SpreadInsideConstraint.end.start, AppDimens.spacing)
            width = Dimension.fillToConstraints
        }
    }
}
