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

    /** The context's id and name, as the night screen reads them. */
    val contextType: Item get() = item
    val context: Item get() = item

    /** A night context is the highlighted one on the night screen. */
    val isHighlighted: Boolean get() = layer == LayerType.Night

    /** The context after this one on the same layer, wrapping around at the end. */
    fun next(): NightScreenContextUi {
        val sameLayer = contexts.filter { it.layer == layer }
        return sameLayer[(sameLayer.indexOf(this) + 1) % sameLayer.size]
    }

    companion object {
        /**
         * Every context, awake and night. The first commit holds no catalogue of them: these are the
         * plainest ones, NightLayerA as the code names it.
         */
        @JvmField val NightLayerA = NightScreenContextUi(Item(0, "Night A"), LayerType.Night)
        @JvmField val NightLayerB = NightScreenContextUi(Item(1, "Night B"), LayerType.Night)
        @JvmField val AwakeLayerA = NightScreenContextUi(Item(2, "Awake A"), LayerType.Awake)
        @JvmField val AwakeLayerB = NightScreenContextUi(Item(3, "Awake B"), LayerType.Awake)

        val contexts: MutableList<NightScreenContextUi> = arrayListOf(NightLayerA, NightLayerB, AwakeLayerA, AwakeLayerB)

        fun all(): List<NightScreenContextUi> = contexts

        fun awakeContexts(): ArrayList<NightScreenContextUi> = com.dorbenor.app.ui.model.awakeContexts

        /** An unknown id falls back to the first night context (findContextById). */
        fun fromId(id: Int): NightScreenContextUi = findContextById(id)
    }
}
