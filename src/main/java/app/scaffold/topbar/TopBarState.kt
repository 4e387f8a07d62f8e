/*
 * Holds the shared values that TopBarLayout writes during placement and that TopBarOffsetLambda
 * reads for offsets and clipping. heightOffsetLimit starts at -Float.MAX_VALUE, so until
 * TopBarLayout writes the title height, setHeaderOffset in effect only caps values at 0.
 */
package app.scaffold.topbar

import i1.b_2
import app.holder.d1
import androidx.compose.runtime.mutableIntStateOf
import app.holder.h1_2
import androidx.compose.ui.Modifier

class TopBarState(val pinned: Boolean) {
    val scrollOffset: h1_2<Float> = b_2.t(0f)
    val heightOffsetLimit: h1_2<Float> = b_2
        .t(-Float.MAX_VALUE)
    @JvmField
    val headerOffset = d1(0f)
    fun getHeaderOffset(): Float = headerOffset.h()

    /**
     * Clamps the value between heightOffsetLimit and 0. For example, with a limit of -64, -100
     * becomes -64 and 5 becomes 0. coerceIn throws IllegalArgumentException if the limit is above
     * 0.
     */
    fun setHeaderOffset(value: Float) {
        headerOffset.i(
            value.coerceIn(
                heightOffsetLimit.value,
                0f
            )
        )
    }
    val headerHeight = d1(0f)
    val titleHeight = mutableIntStateOf(0)
    val titleOffset = d1(0f)

    val actionsHeight = mutableIntStateOf(0)
    val navIconWidth = mutableIntStateOf(0)

    /**
     * The n 0 offset callback is given to the inner wrapper of r, and the n 1 clipping callback to
     * the outer one.
     */
    fun addTopBarModifier(r: Modifier): Modifier {
        return androidx.compose.ui.draw.a_2.c(
            androidx.compose.foundation.layout.a_2.j(r, TopBarOffsetLambda(this, 0)),
            TopBarOffsetLambda(this, 1)
        )

    }

    /**
     * Each SaveEvent gets its own n (0, 1, 2) for the header, title and actions values.
     */
    val headerOffsetState = b_2.q(
        SaveEvent(state = this, n = 0)
    )

    val titleOffsetState
        = b_2.q(
        SaveEvent(state = this, n = 1)
    )
    val actionsOffsetState
        = b_2.q(
        SaveEvent(state = this, n = 2)
    )

}
