package app.dsp

/**
 * A block of measured samples as ToneDataItem reads it: how many samples it holds and the sum of
 * their energies.
 */
data class Buffer2(val count: Int, val sum: Float)
