/*
 * Serves as the content function for each lazy-list item. For each item index it wraps a
 * ScrollEffectsLabel bound to that index and passes it, together with the list's scroll state, to
 * ga.l_2.f.
 */
package app.ui.compose

import i1.*
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer

class InfiniteWheelColumn(
    private val scrollState: LazyListState,
    private val pickerState: WheelColumnState,
    private val labelFormatter: (Int) -> androidx.compose.ui.text.AnnotatedString
) : (androidx.compose.foundation.lazy.LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(
        scope: androidx.compose.foundation.lazy.LazyItemScope,
        itemIndex: Int,
        composer: Composer,
        changed: Int,
    ): Unit {
        // With changed = 0, the itemIndex check adds 32 or 16. Any bits already set in 0x30 are
        // kept as given.
        val dirty = if ((changed and 0x30) == 0) changed or (if (composer.d(itemIndex)) 32 else 16) else changed
        if ((dirty and 145) == 144 && composer.z()) {
            composer.Q()
        } else {
            val content = q1.g_2.d(-1761066310, ScrollEffectsLabel(pickerState, itemIndex, labelFormatter), composer)
            ga.l_2.f(scrollState, content, composer, 48)
        }
        return Unit
    }
}
