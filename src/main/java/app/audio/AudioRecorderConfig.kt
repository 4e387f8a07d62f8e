/*
 * Describes how audio is recorded: rate, buffer size, channels, sample format, and optional
 * microphone, source and recording settings. From these values it builds the consumers that
 * receive recorded buffers. DEFAULT is 48 kHz mono float with 2048-byte buffers and nothing
 * optional set.
 */
package app.audio

import audio2.DeviceEntry
import com.caltevex.audio.model.AudioFormat
import com.caltevex.audio.model.Channels

data class AudioRecorderConfig(
    val sampleRate: Int,
    val bufferSizeBytes: Int,
    val channels: Channels,
    val format: AudioFormat,
    val microphone: DeviceEntry?,
    val audioSource: Int?,
    val recordingConfig: RecordingConfig?,
) {
    companion object {
        val DEFAULT = AudioRecorderConfig(
            48_000,
            2048,
            Channels.Mono,
            AudioFormat.PCM_FLOAT,
            null,
            null,
            null
        )
    }
    fun createRecorder(callback: (InterpreterResult) -> Unit, isRunning: Boolean): AudioRecorderConverter {
        return when(format){
            AudioFormat.PCM_FLOAT -> AudioRecorderConverter(
                bufferSizeBytes,
                callback,
                isRunning
            )
            else -> TODO("$format converter not implemented")
        }
    }

    /**
     * The tone test's processor: the samples of each recorded buffer go to callback until it is closed.
     */
    fun createProcessor(callback: (FloatArray) -> Unit, reuseBuffer: Boolean): FloatFrameProcessor =
        FloatFrameProcessor(bufferSizeBytes, callback, reuseBuffer)

    /**
     * The output lists every property in declaration order, under the name Config rather than the
     * class name.
     */
    override fun toString(): String =
        "Config(sampleRate=$sampleRate, bufferSizeBytes=$bufferSizeBytes, channels=$channels, format=$format, " +
            "microphone=$microphone, audioSource=$audioSource, recordingConfig=$recordingConfig)"
}
