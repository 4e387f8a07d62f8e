/*
 * Holds the amplitude and RMS float arrays for one waveform.
 */
package app.recording2

data class Waveform(
    val amplitudes: FloatArray,
    val rms: FloatArray
)
