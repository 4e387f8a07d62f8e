package app.discover

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import app.theme3.AppDimens

/**
 * Applies one of several constraint sets, selected by [kind], relative to [refs].
 */
class ConstraintAction(
    val refs: ConstrainedLayoutReference,
    val kind: Int,
) : (Any?) -> Unit {

    constructor(refs: ConstrainedLayoutReference, kind: Int, flag: Boolean) : this(refs, kind)

    constructor(refs: ConstrainedLayoutReference, spacing: AppDimens) : this(refs, 2)

    /**
     * Every kind casts p1 to ConstrainScope, so any other argument throws ClassCastException; kinds
     * other than 2 and 8 use the else branch (the kinds that no file creates stand in
     * ConstraintActionUnused.kt).
     */
    override fun invoke(p1: Any?) {
        when (kind) {
            2 -> {
                val state = p1 as ConstrainScope
                state.start.linkTo(state.parent.start, 0.dp)
                state.end.linkTo(refs.start, AppDimens.itemSpacing)
                val baseline = state.baseline
                val refBaseline = refs.baseline
                val margin = 0.dp
                // Links this baseline to the reference's baseline: [id, "baseline", margin, goneMargin]
                // The same zero goes into both margin slots, so alignment stays the same whether
                // or not the reference is visible.
                baseline.linkTo(refBaseline, margin, margin)
                state.width = Dimension.wrapContent
            }

            8 -> {
                val state = p1 as ConstrainScope
                state.centerHorizontallyTo(state.parent)
                state.top.linkTo(refs.bottom, AppDimens.groupSpacing)
            }

            else -> {
                val state = p1 as ConstrainScope
                val parent = state.parent
                val top = parent.top
                state.linkTo(parent.start, top, parent.end, refs.top, verticalBias = 0f)
                state.height = Dimension.fillToConstraints
            }
        }
    }
}
