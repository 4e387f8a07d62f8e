/*
 * Positions an element beside a reference inside a ConstraintLayout. The element is centered
 * vertically on the reference, stretched to its height and separated from it by the measurer's
 * spacing; caseIndex picks the side.
 */
package app.chart

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * Constraint block linking the constrained element to [ref], using the measurer's spacing as margin.
 */
class ConstraintLambda(
    val ref: ConstrainedLayoutReference,
    val styles: ChartTextMeasurer,
    val caseIndex: Int,
) : Function1<Any?, Unit> {
    override fun invoke(scopeArg: Any?) {
        // Case 0 puts the element before the reference, with its end linked to the reference's
        // start, as with the warning icon. Any other index puts it after, with its start linked to
        // the reference's end, as with the flag row.
        when (caseIndex) {
            0 -> {
                val scope = scopeArg as ConstrainScope
                val target = this.ref
                scope.centerVerticallyTo(target)
                scope.end.linkTo(target.start, styles.defaults.spacing())
                scope.height = Dimension.fillToConstraints
                return Unit
            }
            else -> {
                val scope = scopeArg as ConstrainScope
                val target = this.ref
                scope.centerVerticallyTo(target)
                scope.start.linkTo(target.end, styles.defaults.spacing())
                scope.height = Dimension.fillToConstraints
                return Unit
            }
        }
    }
}
