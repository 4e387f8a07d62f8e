/*
 * Builds the axis labels for one chart segment from the list returned by factory.b(index). Each
 * entry becomes a ChartLabel whose text is the entry's item and whose position is its start. Its
 * decorations come from the entry's index and the whole list, and by default there are none.
 */
package app.chart

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.text.selection.l_2
import app.chart.buckets.RangeItem as AxisItem

class DecoratedItemsProvider(
    val factory: l_2,
    val itemCount: Int = factory.b,
    val containerPadding: PaddingValues = ChartSegments.defaultPadding,
    val decorations: (index: Int, items: List<*>) -> List<Any> = { _, _ -> emptyList() },
) : ChartSegments() {
    override fun getSegments(index: Int): List<ChartLabel> {
        val segments = factory.b(index)
        return segments.mapIndexed { itemIndex, entry ->
            val axisItem = entry as AxisItem

            val item = ChartLabel(
                label = axisItem.item as CharSequence,
                position = axisItem.start,
                decorations = decorations(itemIndex, segments),
            )
            item
        }
    }

    // The padding is whatever was passed in, ChartSegments.defaultPadding by default.
    override fun getPadding(): PaddingValues = containerPadding
}
