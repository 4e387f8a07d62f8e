package insights.ui

import androidx.constraintlayout.compose.ConstrainScope as c_2
import androidx.constraintlayout.compose.Dimension

/**
 * Stateless singleton, so the remembered constrain block is identical every composition.
 */
object ConstrainToParent : Function1<Any?, Any?> {
    // Sizes the constrained item to the parent in both directions
    override fun invoke(p1: Any?): Any? {
        val scope = p1 as c_2
        scope.width = Dimension.matchParent
        scope.height = Dimension.matchParent
        return Unit
    }
}
