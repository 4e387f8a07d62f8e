/*
 * Composes WheelPickerWithItems again with every argument captured at creation, so each call draws
 * the same picker state that was current when the block was built.
 */
package androidx.compose.material3

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.compose.ThumbConfig
import app.ui.compose.WheelPickerWithItems
import kotlinx.collections.immutable.ImmutableList

/** Restart of WheelPickerWithItems: composes it again with the captured arguments. */
class WheelPickerWithItemsRestart(
    private val onSelectedIndex: (Int) -> Unit,
    private val selectedIndex: Int,
    private val items: ImmutableList<Any?>,
    private val modifier: Modifier,
    private val enabled: Boolean,
    private val orientation: Orientation?,
    private val style: ThumbConfig,
    private val item: q1.b_2,
    private val changed: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * The second argument is not read; only the captured changed value reaches the picker.
     */
    override fun invoke(composer: Composer, ignored: Int) {
        // changed goes through i1.b_2.D with bit 0 set, so with changed 6 the value handed in is
        // 7.
        WheelPickerWithItems(onSelectedIndex, selectedIndex, items, modifier, enabled, orientation, style, item, composer, i1.b_2.D(changed or 1))
    }
}
