/*
 * Constraint lambda that pins a composable's end to the parent's end with no margin. Kind 0 also
 * pins it to the parent's top, and any other kind centers it vertically.
 */
package app.dream

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

// Constraint block against the parent reference; `kind` selects the variant.
class ParentConstraint(private val kind: Int)
    : (ConstrainScope) -> Unit {
    override fun invoke(constraint: ConstrainScope) {
        val parent = constraint.parent
        when (kind) {
            0 -> {
                constraint.top.linkTo(parent.top, 0.dp)
                constraint.end.linkTo(parent.end, 0.dp)
            }

            else -> {
                constraint.centerVerticallyTo(parent)
                constraint.end.linkTo(parent.end, 0.dp)
            }
        }
    }
}
