package app.audio.meter

import com.caltevex.dsp.core.model.DSPProfile
import audio2.DeviceEntry
import audio2.Speaker
import java.io.File

/**
 * Configuration for audio test.
 * @property toneFrequency The frequency of the tone to generate.
 * @property sampleRate The sample rate to use.
 * @property recordingAudioSource The audio source to use for recording.
 */
data class AudioConfig(
    val profile: DSPProfile,
    val microphone: DeviceEntry?,
    val speaker: Speaker?,
    val recordingFile: File?,
    val toneFrequency: Int?,
    val sampleRate: Int?,
    val recordingAudioSource: Int?
) {

    /**
     * toneFrequency must be non-null and positive. Null throws NullPointerException; zero or a
     * negative value throws IllegalArgumentException.
     */
    init {
        require(toneFrequency!! > 0) { "Invalid frequency:$toneFrequency" }
    }

    override fun toString(): String =
        "Config(profile=$profile, microphone=$microphone, speaker=$speaker, recordingFile=$recordingFile" +
            ", toneFrequency=$toneFrequency, sampleRate=$sampleRate, recordingAudioSource=$recordingAudioSource)"
}
