package app.dream

import androidx.constraintlayout.compose.q_2
import app.theme3.AppDimens

// Constraint block; `c` on the scope is the parent reference.
class SpreadConstraint(
    private val margin: Float,
    private val anchor: androidx.constraintlayout.compose.d_2
) : (androidx.constraintlayout.compose.c_2) -> Unit {
    /**
     * Links `e` and `d` to the parent with the same margin, `f` to the anchor with
     * AppDimens.spacing, then sets "spread".
     */
    override fun invoke(constraint: androidx.constraintlayout.compose.c_2) {
        with(constraint) {
            androidx.constraintlayout.compose.e_2.c(e, c.e, margin, 4)
            androidx.constraintlayout.compose.e_2.d(d, c.d, margin, 4)
            androidx.constraintlayout.compose.e_2.d(f, anchor.d, AppDimens.spacing, 4)
            g(q_2(null, "spread"))
        }
    }
}
