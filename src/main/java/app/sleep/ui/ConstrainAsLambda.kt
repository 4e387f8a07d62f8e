package app.sleep.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.DimensionDescription
import androidx.constraintlayout.compose.e_2
import androidx.constraintlayout.compose.h_2
import theme.Dimens

/**
 * Mode 0 is used for the icon and any other mode for the text column. Both are constrained against
 * the same guideline reference.
 */
class ConstrainAsLambda(val reference: h_2, val mode: Int) : Function1<ConstrainScope, Unit> {
    override fun invoke(cs: ConstrainScope) {
        if (mode == 0) {
            ConstrainScope.c(cs, cs.c)
            e_2.d(cs.f, reference, Dimens.guidelineMargin, 4)
        } else {
            ConstrainScope.c(cs, cs.c)
            val parentEnd = cs.c.f
            ConstrainScope.d(cs, reference, parentEnd, 0.0f, 48)
            // Spread width lets the text stretch between its two anchors.
            cs.g(DimensionDescription(null, "spread"))
        }
    }
}
