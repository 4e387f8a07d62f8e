/*
 * Lets a list builder run against this wrapper, so that once it returns the caller can read how
 * many items its last items call added.
 */
package app.layout

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable

// Forwards to the parent scope and remembers the count of the last items call
class ScopeWrapper(
    val parentScope: LazyListScope
) : LazyListScope {

    /**
     * Each items call overwrites this rather than adding to it, and item calls leave it alone; it
     * stays 0 if items is never called.
     */
    var nextIndex: Int = 0

    override fun item(key: Any?, contentType: Any?, content: @Composable LazyItemScope.() -> Unit) {
        parentScope.item(key, contentType, content)
    }

    override fun items(
        count: Int,
        key: Function1<Int, Any>?,
        contentType: Function1<Int, Any?>,
        itemContent: @Composable LazyItemScope.(Int) -> Unit
    ) {
        nextIndex = count
        parentScope.items(count, key, contentType, itemContent)
    }
}
