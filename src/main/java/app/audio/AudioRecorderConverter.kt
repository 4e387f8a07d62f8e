package app.audio

import app.helpers.AppHelpers.Companion.readFloatsInto
import audio.AudioPcmBuffer
import audio.AudioTime
import audio2.BufferPayload
import audio2.DateInfo
import java.nio.ByteBuffer

/** What the converter reports for each converted buffer. */
typealias InterpreterResult = AudioState

/**
 * Turns each recorded buffer of 32-bit float PCM (bufferSizeBytes long) into an [AudioState]: its
 * samples, the date the recorder gives, and its position in samples since the first buffer. While
 * [isRunning], [callback] hears of every buffer as soon as it is converted.
 */
class AudioRecorderConverter(
    private val bufferSizeBytes: Int,
    private val callback: (InterpreterResult) -> Unit,
    private val isRunning: Boolean,
    // The recorder runs at 48 kHz (AudioRecorderConfig.DEFAULT, the sleep tracking config).
    private val sampleRate: Double = 48_000.0,
) {
    private var sampleCount = 0L

    fun process(buffer: ByteBuffer, time: Long): AudioState {
        val samples = FloatArray(bufferSizeBytes / 4)
        buffer.readFloatsInto(samples)
        val state = BufferPayload(AudioPcmBuffer(samples), DateInfo(time, AudioTime(sampleCount, sampleRate, samples.size)))
        sampleCount += samples.size
        if (isRunning) callback(state)
        return state
    }
}
