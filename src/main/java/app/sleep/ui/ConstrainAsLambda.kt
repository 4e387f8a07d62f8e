/*
 * Builds the constraint block for a child beside a vertical anchor, centered vertically in its
 * parent.
 */
package app.sleep.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope.VerticalAnchor as h_2
import androidx.constraintlayout.compose.Dimension
import theme.Dimens

class ConstrainAsLambda(val reference: h_2, val mode: Int) : Function1<ConstrainScope, Unit> {
    override fun invoke(cs: ConstrainScope) {
        // Mode 0 puts the child's end at the anchor with the guideline margin; any other mode
        // stretches it from the anchor to the parent's end.
        if (mode == 0) {
            cs.centerVerticallyTo(cs.parent)
            cs.end.linkTo(reference, Dimens.guidelineMargin)
        } else {
            cs.centerVerticallyTo(cs.parent)
            val parentEnd = cs.parent.end
            cs.linkTo(start = reference, end = parentEnd)
            cs.width = Dimension.fillToConstraints
        }
    }
}
