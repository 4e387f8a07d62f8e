package app.discover

import androidx.constraintlayout.compose.c_2
import androidx.constraintlayout.compose.e_2

/**
 * Same two links as the final steps of kinds 4 and 5 in ConstraintAction, with no size set.
 */
object DefaultConstraint : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val state = p1 as c_2
        val top = state.e
        val parent = state.c
        e_2.c(top, parent.e, 0f, 6)
        e_2.c(state.g, parent.g, 0f, 6)
    }
}
