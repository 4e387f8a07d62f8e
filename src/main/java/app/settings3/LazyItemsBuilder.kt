/*
 * Lambda with two roles, picked by which public constructor is used. With the list first, it fills
 * a LazyListScope with one entry per row. With the callback first, it takes an index and hands
 * that row to the callback.
 */
package app.settings3

import androidx.compose.foundation.lazy.LazyListScope
import app.chart.ChartLambda
import app.chartui.ChartContentLambda
import q1.b_2
import q1.composableAs

internal class LazyItemsBuilder private constructor(
    private val kind: Int,
    private val items: List<PreferenceRow>,
    private val onItemClick: (Any?) -> Unit,
) : Function1<Any?, Unit> {
    /**
     * The two constructors differ only in argument order, which selects kind 0 or 1; swapping the
     * arguments changes the behavior.
     */
    constructor(items: List<PreferenceRow>, onItemClick: (Any?) -> Unit) : this(0, items, onItemClick)

    constructor(onItemClick: (Any?) -> Unit, items: List<PreferenceRow>) : this(1, items, onItemClick)

    override fun invoke(index: Any?) {
        when (kind) {
            1 -> {
                // The argument must be an Int within the list, and an out-of-range index throws;
                // the row object itself, not the index, is passed on.
                val item = items[index as Int]
                onItemClick(item)
            }
            else -> {
                val scope = index as LazyListScope
                // A null key lets the lazy list key entries by position.
                scope.items(
                    /* count = */ items.size,
                    /* key = */ null,
                    /* contentType = */ ChartLambda(items, 5),
                    /* itemContent = */
                    composableAs(b_2(
                        1666613129,
                        ChartContentLambda(items, 1, onItemClick),
                        true,
                    )),
                )
            }
        }
    }
}
