package audio

/**
 * Time of an audio buffer: its position in samples at the given sample rate, and the number of
 * frames the buffer holds.
 */
data class AudioTime(val sampleTime: Long, val sampleRate: Double, val frameCount: Int)
