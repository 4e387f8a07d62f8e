/*
 * Constraint lambda that places a composable next to two references, top and bottom, in one of
 * four layouts chosen by kind. Kinds 0, 1 and the fallback fill the width from top's side to just
 * before bottom's start, with AppDimens.spacing gaps. Kind 2 spans the parent's width and sits
 * vertically between the two references.
 */
package app.dream

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import app.theme3.AppDimens

// Constraint block between two references; `kind` selects the variant.
class EdgeConstraint(
    private val top: ConstrainedLayoutReference,
    private val bottom: ConstrainedLayoutReference,
    private val kind: Int
) : (ConstrainScope) -> Unit {
    override fun invoke(constraint: ConstrainScope) {
        when (kind) {
            0 -> {
                with(constraint) {
                    // The this@EdgeConstraint qualifier is needed because, inside
                    // with(constraint), plain top and bottom name the scope's own anchors.
                    start.linkTo(this@EdgeConstraint.top.end, AppDimens.spacing)
                    end.linkTo(this@EdgeConstraint.bottom.start, AppDimens.spacing)
                    width = Dimension.fillToConstraints
                }
            }

            1 -> {
                with(constraint) {
                    // Kind 1 sits below top and starts at top's start, so it spans from top's left
                    // edge to the gap before bottom.
                    top.linkTo(this@EdgeConstraint.top.bottom, AppDimens.spacing)
                    start.linkTo(this@EdgeConstraint.top.start)
                    end.linkTo(this@EdgeConstraint.bottom.start, AppDimens.spacing)
                    width = Dimension.fillToConstraints
                }
            }

            2 -> {
                with(constraint) {
                    // The four-anchor linkTo centers between the parent's start and end and
                    // between top's bottom and bottom's top.
                    linkTo(
                        parent.start,
                        this@EdgeConstraint.top.bottom,
                        parent.end,
                        this@EdgeConstraint.bottom.top,
                    )
                }
            }

            else -> {
                // Outside with(), top is the class property, so this centers the composable
                // vertically on that reference.
                constraint.centerVerticallyTo(top)
                with(constraint) {
                    start.linkTo(this@EdgeConstraint.top.end, AppDimens.spacing)
                    end.linkTo(this@EdgeConstraint.bottom.start, AppDimens.spacing)
                    width = Dimension.fillToConstraints
                }
            }
        }
    }
}
