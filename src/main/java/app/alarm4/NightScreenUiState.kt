package app.alarm4

/**
 * The starting volume of each alarm layer that AudioPlayerPool.playSound asks for: silent when a
 * fade-in follows, else the layer's own volume.
 */
class NightScreenUiState(private val fadeIn: Boolean) : (Int, Float) -> Float {
    override fun invoke(index: Int, volume: Float): Float = if (fadeIn) 0f else volume
}
