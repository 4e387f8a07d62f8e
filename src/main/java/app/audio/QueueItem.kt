package app.audio

import audio2.Speaker
import com.caltevex.audio.model.Channels
import java.nio.ByteBuffer

/**
 * One tone for the tone player: its generated audio, the speaker to play it on (null for the
 * built-in one), and the id of its track.
 */
class QueueItem(val audioData: AudioData, val speaker: Speaker?, val toneId: Int) {
    val sampleRate: Int get() = audioData.config.sampleRate
    val channels: Channels get() = audioData.config.channels
    /** The looped part of the tone. */
    val buffer: ByteBuffer get() = audioData.audio
}
