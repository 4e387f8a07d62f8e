/*
 * Pins a ConstrainScope's top and bottom to its parent's edges with zero margin; other arguments
 * throw ClassCastException.
 */
package app.discover

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

object DefaultConstraint : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val state = p1 as ConstrainScope
        val top = state.top
        val parent = state.parent
        top.linkTo(parent.top, 0.dp)
        state.bottom.linkTo(parent.bottom, 0.dp)
    }
}
