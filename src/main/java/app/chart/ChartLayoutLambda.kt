/*
 * One lambda class serves three roles, chosen by kind. For kinds 0 and 1 it pins a
 * ConstrainScope's top to the parent's top with no margin and centers it horizontally. For any
 * other kind it returns a fade-in and fade-out ContentTransform. The three companion instances are
 * shared, so callers can store each one once instead of creating a new one on every composition.
 */
package app.chart

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

/**
 * Shared lambda: kinds 0 and 1 constrain a layout reference to its parent,
 * kind 2 builds the cross-fade used when the selected phase changes.
 */
class ChartLayoutLambda(val kind: Int) : (Any?) -> Any? {

    /**
     * Kinds 0 and 1 run identical bodies, so headerConstraints and detailConstraints behave the
     * same and differ only in their kind value.
     */
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> {
            val scope = value as ConstrainScope
            val anchor = scope.top
            val parent = scope.parent
            anchor.linkTo(parent.top, 0.dp)
            scope.centerHorizontallyTo(parent)
            Unit
        }
        1 -> {
            val scope = value as ConstrainScope
            val anchor = scope.top
            val parent = scope.parent
            anchor.linkTo(parent.top, 0.dp)
            scope.centerHorizontallyTo(parent)
            Unit
        }
        else -> {
            // Throws ClassCastException if the argument is not an AnimatedContentTransitionScope.
            value as AnimatedContentTransitionScope<*>
            // Both fades use tween(300, 0), which means a 300 ms duration and no delay. The
            // outgoing and incoming phase content therefore fade at the same time.
            ContentTransform(
                fadeIn(tween(300, 0)),
                fadeOut(tween(300, 0)),
            )
        }
    }

    companion object {
        @JvmField
        val headerConstraints = ChartLayoutLambda(0)

        @JvmField
        val detailConstraints = ChartLayoutLambda(1)

        @JvmField
        val crossfadeTransition = ChartLayoutLambda(2)
    }
}
