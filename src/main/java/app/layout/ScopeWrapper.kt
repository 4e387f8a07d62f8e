package app.layout

import composables.ComposableLambda
import lazylayout.LazyListScope

// Forwards to the parent scope and remembers the count of the last items call
class ScopeWrapper(
    val parentScope: LazyListScope
) : LazyListScope {

    var nextIndex: Int = 0

    /**
     * Single items leave nextIndex unchanged.
     */
    override fun item(content: ComposableLambda) {
        parentScope.item(content)
    }

    override fun items(
        count: Int,
        key: Function1<Int, Any>?,
        contentType: Function1<Int, Any>,
        itemContent: ComposableLambda
    ) {
        // The last items call wins, and counts from earlier calls are not summed.
        nextIndex = count
        parentScope.items(count, key, contentType, itemContent)
    }
}
