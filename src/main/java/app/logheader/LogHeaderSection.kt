/*
 * Supplies the pages and the page transformer for one header pager section, chosen by sectionType.
 * Type 0 builds month items, type 1 builds WeekHeaderAdapter items that are each told whether they
 * come last, and any other value builds year items. Every raw entry is cast to the type that its
 * branch expects, so a list of the wrong kind throws ClassCastException when the items are
 * created.
 */
package app.logheader

import android.content.Context
import android.util.Range
import androidx.viewbinding.ViewBinding
import app.collections.isLastIndex
import app.lambda2.DispatchingLambda
import app.pager.HeaderPagerSource
import app.renderer.LogEntryRenderer

class LogHeaderSection(
    private val sectionType: Int,
    header: ArrayList<Any>
) : HeaderPagerSource<LogEntryRenderer<ViewBinding>, ArrayList<Any>>(header) {

    override fun createItems(
        onClick: DispatchingLambda
    ): ArrayList<LogEntryRenderer<ViewBinding>> {
        @Suppress("UNCHECKED_CAST")
        return when (sectionType) {
            0 -> entries.map {
                LogHeaderItem(
                    it as LogHeaderEntryMonth,
                    onClick
                )
            }
            1 -> entries.mapIndexed {
                    index,
                    it ->
                WeekHeaderAdapter(
                    it as LogHeaderEntryWeek,
                    index.isLastIndex(entries),
                    onClick
                )
            }
            else -> entries.map {
                LogHeaderItem(
                    it as LogHeaderEntryYear,
                    onClick
                )
            }
        } as ArrayList<LogEntryRenderer<ViewBinding>>
    }

    override fun createPageTransformer(
        context: Context
    ): LogHeaderPageTransformer {
        // The transformers differ only in the bottom text's fade range and in whether the top text
        // is split-colored.
        return when (sectionType) {
            0 -> LogHeaderPageTransformer(
                context = context,
                alphaRangeBottom = Range(0.5f, 1f),
                splitColoring = true
            )
            // Weeks fade the bottom text out completely, while months and years fade it only to
            // half.
            1 -> LogHeaderPageTransformer(
                context = context,
                alphaRangeBottom = Range(0f, 1f),
                splitColoring = true
            )
            else -> LogHeaderPageTransformer(
                context = context,
                alphaRangeBottom = Range(0.5f, 1f),
                splitColoring = false
            )
        }
    }
}
