package app.dream

import androidx.constraintlayout.compose.q_2
import app.theme3.AppDimens

// Constraint block between two references; `c` on the scope is the parent reference.
class SpreadInsideConstraint(
    private val start: androidx.constraintlayout.compose.d_2,
    private val margin: Float,
    private val end: androidx.constraintlayout.compose.d_2
) : (androidx.constraintlayout.compose.c_2) -> Unit {
    override fun invoke(constraint: androidx.constraintlayout.compose.c_2) {
        with(constraint) {
            // The labels keep start and end on this class's properties even if the scope has
            // members of those names.
            androidx.constraintlayout.compose.e_2.c(e, this@SpreadInsideConstraint.start.g, AppDimens.spacing, 4)
            // `g` and `d` use margin against the parent; `e` and `f` use AppDimens.spacing against
            // the neighbours.
            androidx.constraintlayout.compose.e_2.c(g, c.g, margin, 4)
            androidx.constraintlayout.compose.e_2.d(d, c.d, margin, 4)
            androidx.constraintlayout.compose.e_2.d(f, this@SpreadInsideConstraint.end.d, AppDimens.spacing, 4)
            g(q_2(null, "spread"))
        }
    }
}
