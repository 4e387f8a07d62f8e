package androidx.compose.foundation.text.selection

/**
 * A one-argument function object made from a captured value and a kind, as the tree's hand-written
 * bodies create it. Kind 2: the content type of the item at an index of the lazy list in [captured],
 * none (LazyListScope.items' default).
 */
class p1_2(val captured: Any?, val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        2 -> null
        else -> throw NoWhenBranchMatchedException()
    }
}
