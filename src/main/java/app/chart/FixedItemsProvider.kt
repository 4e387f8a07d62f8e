/*
 * Supplies one fixed list of labels and one fixed padding, whatever segment is asked for.
 */
package app.chart

import androidx.compose.foundation.layout.PaddingValues

class FixedItemsProvider(
    val items: List<ChartLabel>,
    val containerPadding: PaddingValues,
) : ChartSegments() {
    override fun getSegments(index: Int): List<ChartLabel> {
        // The index is ignored, so every segment gets the same labels.
        return items
    }

    override fun getPadding(): PaddingValues = containerPadding
}
