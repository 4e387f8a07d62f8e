/*
 * Constraint lambda that centers a composable horizontally in its parent and pins its top to the
 * given horizontal anchor with no margin.
 */
package app.dream

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

// Constraint block linked to a vertical anchor; `kind` selects the variant.
class ChainEdgeConstraint(
    private val anchor: ConstraintLayoutBaseScope.HorizontalAnchor,
    private val kind: Int
) : (ConstrainScope) -> Unit {
    override fun invoke(constraint: ConstrainScope) {
        constraint.centerHorizontallyTo(constraint.parent)
        // Kind 0 also stretches it to the parent's width; any other kind keeps its own measured
        // width.
        when (kind) {
            0 -> {
                constraint.width = Dimension.matchParent
                constraint.top.linkTo(anchor, 0.dp)
            }

            else -> {
                constraint.top.linkTo(anchor, 0.dp)
            }
        }
    }
}
