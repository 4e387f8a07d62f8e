package app.recording2

/**
 * The generated equals compares these FloatArrays by reference, not by contents.
 */
data class Waveform(
    val wide: FloatArray,
    val narrow: FloatArray
)
