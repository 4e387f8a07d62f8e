package com.dorbenor.app.ui.model

/**
 * A context that the night screen offers, on its [layer]. Only the members that the sound lists
 * read are here; the night screen's own members come with that screen.
 */
class NightScreenContextUi(
    val item: Item,
    val layer: LayerType
) {
    class Item(val id: Int, val name: String)

    companion object {
        /** Every context, awake and night; the first commit holds no catalogue of them. */
        val contexts: MutableList<NightScreenContextUi> = ArrayList()
    }
}
