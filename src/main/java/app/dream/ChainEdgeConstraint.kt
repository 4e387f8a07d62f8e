package app.dream

import androidx.constraintlayout.compose.q_2

// Constraint block linked to a vertical anchor; `kind` selects the variant.
class ChainEdgeConstraint(
    private val anchor: androidx.constraintlayout.compose.g_2,
    private val kind: Int
) : (androidx.constraintlayout.compose.c_2) -> Unit {
    override fun invoke(constraint: androidx.constraintlayout.compose.c_2) {
        // Applied for every kind before the variant's links.
        constraint.a(constraint.c)
        // Both variants link `e` to the anchor with zero margin; only kind 0 also sets "parent".
        when (kind) {
            0 -> {
                constraint.g(q_2(null, "parent"))
                androidx.constraintlayout.compose.e_2.c(constraint.e, anchor, 0f, 6)
            }

            else -> {
                androidx.constraintlayout.compose.e_2.c(constraint.e, anchor, 0f, 6)
            }
        }
    }
}
