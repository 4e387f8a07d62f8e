/*
 * Packs two behaviours, drawing an outline and building lazy list items, into one Function1 chosen
 * by an integer code; invoke casts the captured values and the argument for that code and returns
 * Unit.
 */
package app.lambda

import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.Outline as PainterHolder
import androidx.compose.ui.graphics.ColorProducer
import androidx.compose.ui.graphics.drawOutline
import app.discover.BarState as DiscoverHelper
import app.discover.DiscoverState
import app.discover.ItemContentLambda as ItemContent
import kotlinx.collections.immutable.ImmutableList as ImmutableItemList
import androidx.compose.foundation.lazy.LazyListScope as LazyScope
import q1.b_2 as ComposableBlock

/**
 * Single-argument function whose behaviour is selected by [id];
 * [first] and [second] are the values captured for that behaviour.
 */
class DispatchLambda(
    val id: Int,
    val first: Any?,
    val second: Any?
) : Function1<Any?, Any?> {

    /**
     * Alternate order with id last; the leading argument is discarded.
     */
    constructor(ignored: Any?, first: Any?, second: Any?, id: Int) : this(id, first, second)

    override fun invoke(arg: Any?): Any? {
        // Any id other than 11 or 22 throws NoWhenBranchMatchedException, and a wrongly typed
        // argument or captured value fails its cast with ClassCastException.
        when (id) {
            11 -> {
                val outline = first as PainterHolder
                // The colour is read by calling the producer on each invocation, not when this
                // object is built.
                val holder = second as ColorProducer
                (arg as DrawScope).drawOutline(outline, holder())
                return Unit
            }

            22 -> {
                val state = first as DiscoverState
                val helper = second as DiscoverHelper
                val scope = arg as LazyScope
                // The item count is taken from the list as it stands at invocation.
                val items: List<*> = state.list as ImmutableItemList<*>
                val size = items.size
                val keys = androidx.compose.foundation.text.selection.p1_2(items, 2)
                val content = ItemContent(0, items, helper)
                scope.items(size, null, keys, q1.composableAs(ComposableBlock(802480018, content, true)))
                return Unit
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }
}
