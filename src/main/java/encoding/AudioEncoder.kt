package encoding

/**
 * What the night's audio processor asks of the audio encoder: the frequency in Hz of the tone that it
 * plays, null when none is set (the processor then uses 18188 Hz) and 0 when the tone is off.
 */
interface AudioEncoder {
    fun frequency(): Int?
}
