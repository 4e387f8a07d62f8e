package app.chart

/**
 * Receives a sound's layers one by one, as SoundItem.attach hands them on: the layer's index, its
 * raw resource id and its volume.
 */
fun interface ComposeLambda {
    operator fun invoke(index: Int, resId: Int, volume: Float)
}
