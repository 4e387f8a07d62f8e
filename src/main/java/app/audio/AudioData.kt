/*
 * Holds the three byte buffers from SignalGenerator with their frequency and config. It is a plain
 * class, so equality is by identity.
 */
package app.audio

import java.nio.ByteBuffer

class AudioData(
    val frequency: Float,
    val audioStart: ByteBuffer,
    val audio: ByteBuffer,
    val audioStop: ByteBuffer,
    val config: AudioConfig
) {
    /**
     * rawAudioLen is the byte capacity, which is four bytes per float.
     */
    override fun toString(): String = "Data(" +
            "frequency=$frequency, " +
            "rawAudioLen=${audio.capacity()}, " +
            "config=$config)"
}
