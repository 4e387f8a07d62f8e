package app.help.ui

import app.compose.callbacks.ComposeFunction4

/**
 * The item content of a lazy list built from a list (kind 3, as DispatchingLambda's last branch
 * makes it): row index p2 of the item scope p1 shows entry [second] at that index through the
 * row content [first], which gets the item scope, the entry, the composer and the scope's
 * changed bits.
 */
class ListItemContent(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : Function4<Any?, Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val items = second as List<*>
        (first as ComposeFunction4).invoke(p1, items[p2 as Int], p3, (p4 as Int) and 14)
        return Unit
    }
}
