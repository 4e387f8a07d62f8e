package app.dsp

import audio.AudioFormat2
import audio.AudioPcmBuffer
import audio.AudioTime

/**
 * A single audio buffer with its timing, samples, format and volume.
 *
 * @property date Timestamp of the buffer.
 * @property time Time of the buffer.
 * @property audio Audio data of the buffer.
 * @property format Format of the samples.
 * @property volume Volume of the buffer.
 * @property snoringConfidence Confidence score for snoring.
 */
data class SoundBuffer(
    val date: Long,
    val time: AudioTime,
    val audio: AudioPcmBuffer,
    val format: AudioFormat2,
    val volume: VolumeLevel,
    val snoringConfidence: Float = 0f
)
