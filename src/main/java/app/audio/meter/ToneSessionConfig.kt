package app.audio.meter

import audio2.DeviceEntry
import audio2.Speaker
import com.caltevex.dsp.core.model.DSPProfile
import java.io.File

/**
 * The settings that a tone test runs with, once the tone controller has filled in the defaults: the
 * analysis profile, the devices, the debug recording file, the tone frequency in Hz, the sample rate
 * and the recording audio source.
 */
data class ToneSessionConfig(
    val dspProfile: DSPProfile,
    val microphone: DeviceEntry?,
    val speaker: Speaker?,
    val recordingFile: File?,
    val toneFrequency: Int,
    val sampleRate: Int?,
    val recordingAudioSource: Int?,
)
