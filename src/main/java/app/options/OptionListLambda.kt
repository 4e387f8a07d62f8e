/*
 * Renders one entry of items as a composable, picking its content by rowKind. Kind 0 draws a
 * checkable option row from a TitledUiItem, and any other kind draws a discover button from a
 * DiscoverItemHolder. Only p2 is read, as the index into items; p1, p3 and p4 are ignored. Clicks
 * go back out through onClick.
 */
package app.options

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.collections.ImmutableList
import app.compose.callbacks.ComposeFunction4
import app.discover.DiscoverItemHolder
import androidx.compose.runtime.currentComposer
import cards.DiscoverCards
import app.theme.LocalAppDimens
import components.AppDivider
import app.util6.lastItemIndex
import com.dorbenor.app.ui.model.TitledUiItem

class OptionListLambda(
    val items: ImmutableList<Any?>,
    val onClick: (Any?) -> Unit,
    val rowKind: Int
) {
    @Composable
    fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?) {
        when (rowKind) {
            // Row of the options list
            0 -> {
                // p2 must be an Int index into items, or the cast throws ClassCastException.
                val itemIndex: Int = p2 as Int
                val titledUiItem: TitledUiItem = items[itemIndex] as TitledUiItem
                val isChecked: Boolean = titledUiItem.isChecked

                val rowModifier: Modifier = Modifier
                    .fillMaxWidth(1f)
                    .clickable { onClick(itemIndex) }

                val dimensions = LocalAppDimens.current
                // ItemSize (60.dp) is a minimum height only, so a long title can make the row
                // taller than 60.dp.
                val paddedModifier: Modifier = rowModifier
                    .defaultMinSize(minHeight = SelectedOptionRow.ItemSize)
                    .padding(start = dimensions.spacingLarge, end = dimensions.spacingMedium)

                SelectedOptionRow.CheckedRow(titledUiItem.title, isChecked, paddedModifier)

                // A divider goes under this row only when lastItemIndex reports true for this
                // index; every other row is drawn without one.
                val isLastItem: Boolean = lastItemIndex(itemIndex, items)

                if (isLastItem) {
                    AppDivider(Modifier.padding(start = dimensions.spacingLarge))
                }
            }
            // Page of the discover pager
            else -> (items[p2 as Int] as DiscoverItemHolder).let {
                val discoverItem = it.item
                DiscoverCards.DiscoverItemButton(discoverItem, { onClick(it) }, currentComposer, 0)
            }
        }
    }
}
