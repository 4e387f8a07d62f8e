package app.dsp

/**
 * The tone as one analysed frame shows it: its energy, its level in dB above the bins around it,
 * and the power of its centre bin.
 */
data class ToneResult(val energy: Float, val level: Float, val power: Float) {
    companion object {
        /** No tone set: all zero. */
        val EMPTY = ToneResult(0f, 0f, 0f)
    }
}
