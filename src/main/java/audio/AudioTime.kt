package audio

/**
 * Time of an audio buffer: its position in samples at the given sample rate.
 */
data class AudioTime(val sampleTime: Long, val sampleRate: Double)
