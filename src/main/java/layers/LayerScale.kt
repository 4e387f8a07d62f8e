package layers

/**
 * The default scale of CompositionHelpers.renderLayers: of [size] stacked layers, the bottom one stays whole and
 * each one above grows in from nothing as the current index moves from the layer below to it.
 */
class LayerScale(private val size: Int, @Suppress("UNUSED_PARAMETER") kind: Int) : Function2<Int, Float, Float> {
    override fun invoke(index: Int, currentIndex: Float): Float =
        if (index == 0) 1f else (currentIndex.coerceIn(0f, (size - 1).toFloat()) - index + 1f).coerceIn(0f, 1f)
}
