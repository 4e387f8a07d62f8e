/*
 * Supplies ConstraintLayout Compose constrainAs blocks as one reusable function object, whose
 * invoke applies one of three fixed constraint sets chosen by variant. Variant 0 centres the item
 * on its parent and fills the space, 1 pins it top-end, and any other value pins it top-start,
 * both with AppDimens.margin.
 */
package app.sound.category

import androidx.constraintlayout.compose.ConstrainScope as c_2
import androidx.constraintlayout.compose.Dimension
import app.theme3.AppDimens

// Holds several constrainAs blocks; variant selects the one that runs.
class ConstrainAsLambda(@JvmField val variant: Int) : (c_2) -> Unit {

    override fun invoke(scope: c_2) {
        when (variant) {
            0 -> {
                scope.centerTo(scope.parent)
                scope.width = Dimension.matchParent
                // fillToConstraints takes the height from the top and bottom links that centerTo
                // sets.
                scope.height = Dimension.fillToConstraints
            }
            1 -> {
                val anchor = scope.top
                val reference = scope.parent
                val margin = AppDimens.margin
                // The mask 4 leaves the last argument at its default.
                anchor.linkTo(reference.top, margin)
                scope.end.linkTo(reference.end, margin)
            }
            else -> {
                val anchor = scope.top
                val reference = scope.parent
                val margin = AppDimens.margin
                anchor.linkTo(reference.top, margin)
                scope.start.linkTo(reference.start, margin)
            }
        }
    }

    companion object {

        /**
         * A single shared variant-0 instance, created with the companion.
         */
        @JvmField
        val PARENT_SPREAD = ConstrainAsLambda(0)
    }
}
