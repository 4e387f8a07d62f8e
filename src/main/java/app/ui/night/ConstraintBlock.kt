/*
 * Supplies shared ConstraintLayout constraint blocks, each a function of ConstrainScope chosen by
 * an integer opcode. Every branch centres the element horizontally in its parent, and the branches
 * differ only in vertical placement.
 */
package app.ui.night

import androidx.constraintlayout.compose.ConstrainScope

internal class ConstraintBlock(private val opcode: Int) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        when (opcode) {
            0 -> {
                constrainAs.centerHorizontallyTo(constrainAs.parent)
                constrainAs.bottom.linkTo(constrainAs.parent.bottom)
            }
            1 -> {
                constrainAs.centerHorizontallyTo(constrainAs.parent)
                // Links both vertical edges to the parent with bias 0.25, so the element sits a
                // quarter of the free height from the top: in a 400-pixel parent, a 100-pixel
                // element starts 75 pixels down.
                constrainAs.linkTo(
                    top = constrainAs.parent.top,
                    bottom = constrainAs.parent.bottom,
                    bias = 0.25f,
                )
            }
            2 -> {
                constrainAs.centerHorizontallyTo(constrainAs.parent)
                constrainAs.top.linkTo(constrainAs.parent.top)
            }
            3 -> {
                constrainAs.centerHorizontallyTo(constrainAs.parent)
                constrainAs.linkTo(
                    top = constrainAs.parent.top,
                    bottom = constrainAs.parent.bottom,
                    bias = 0.25f,
                )
            }
            else -> {
                constrainAs.centerHorizontallyTo(constrainAs.parent)
                constrainAs.top.linkTo(constrainAs.parent.top)
            }
        }
    }

    companion object {
        val bottomConstraint = ConstraintBlock(0)
        val centerConstraint = ConstraintBlock(1)
        val topConstraint = ConstraintBlock(2)
        val centerBiasConstraint = ConstraintBlock(3)
        /**
         * Opcode 4 has no branch of its own, so it takes the else case and pins the top to the
         * parent top, like topConstraint.
         */
        val startConstraint = ConstraintBlock(4)
    }
}
