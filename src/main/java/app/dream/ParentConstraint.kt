package app.dream

// Constraint block against the parent reference; `kind` selects the variant.
class ParentConstraint(private val kind: Int)
    : (androidx.constraintlayout.compose.c_2) -> Unit {
    override fun invoke(constraint: androidx.constraintlayout.compose.c_2) {
        val parent = constraint.c
        // Both variants link `f` to the parent's `f` with zero margin; only kind 0 links `e` to
        // the parent's `e`, others call c_2.c instead.
        when (kind) {
            0 -> {
                androidx.constraintlayout.compose.e_2.c(constraint.e, parent.e, 0f, 6)
                androidx.constraintlayout.compose.e_2.d(constraint.f, parent.f, 0f, 6)
            }

            else -> {
                androidx.constraintlayout.compose.c_2.c(constraint, parent)
                androidx.constraintlayout.compose.e_2.d(constraint.f, parent.f, 0f, 6)
            }
        }
    }
}
