package insights.ui

import androidx.constraintlayout.compose.c_2
import androidx.constraintlayout.compose.q_2

/**
 * Stateless singleton, so the remembered constrain block is identical every composition.
 */
object ConstrainToParent : Function1<Any?, Any?> {
    // Anchors both sides of the constrained item to the parent
    override fun invoke(p1: Any?): Any? {
        val scope = p1 as c_2
        scope.g(q_2(null, "parent"))
        scope.f(q_2(null, "parent"))
        return Unit
    }
}
