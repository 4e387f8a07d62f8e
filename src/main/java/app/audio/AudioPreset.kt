package app.audio

/**
 * A filter preset of the recorder: the weight that it gives each amplitude of a block, worked out
 * from the block (the low pass averages over it).
 */
fun interface AudioPreset {
    fun weight(amplitudes: FloatArray): Float
}
