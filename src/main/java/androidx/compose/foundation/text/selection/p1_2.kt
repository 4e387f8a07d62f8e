package androidx.compose.foundation.text.selection

/**
 * A one-argument function object made from a captured value and a kind, as the tree's hand-written
 * bodies create it. Kind 2: the content type of the item at an index of the lazy list in [captured],
 * none (LazyListScope.items' default). Kind 4: the insights card's "new" badge constraints, at the
 * top-end corner of its parent inset by the spacing of the [captured] dimens.
 */
class p1_2(val captured: Any?, val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        2 -> null
        4 -> {
            val scope = p1 as androidx.constraintlayout.compose.ConstrainScope
            val spacing = (captured as app.theme3.AppDimens).spacing
            scope.top.linkTo(scope.parent.top, spacing)
            scope.end.linkTo(scope.parent.end, spacing)
        }
        else -> throw NoWhenBranchMatchedException()
    }
}
