package app.audio.wav

/**
 * Header fields for one wav stream; dataOffset and dataLen locate the sample bytes.
 */
data class MetaData(
    val dataOffset: Long, // Offset to wav audio data
    val sampleRate: Int, // Sample rate
    val audioFormat: Int, // Audio format code
    val channels: Int, // Number of channels
    val bitsPerSample: Int, // bit depth
    val toneFrequency: Int?, // Frequency of tone
    val audioLen: Double, // Audio length
    val dataLen: Long, // Bytes of audio data
)
