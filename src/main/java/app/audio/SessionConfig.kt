/*
 * Bundles the recorder configuration with the list of tone player configurations, plus buffer
 * size, microphone, audio source and recording settings.
 */
package app.audio

import audio2.DeviceEntry

data class SessionConfig(
    val audioRecorderConfig: AudioRecorderConfig,
    val bufferSizeBytes: Int,
    val tonePlayerConfigs: List<TonePlayerConfig>,
    val microphone: DeviceEntry?,
    val audioSource: Int?,
    val recordingConfig: RecordingConfig?,
) {
    /**
     * Copies buffer size, microphone and recording settings from the recorder configuration, but
     * sets audioSource to null even when the recorder configuration has one.
     */
    constructor(audioRecorderConfig: AudioRecorderConfig, tonePlayerConfigs: List<TonePlayerConfig>) : this(
        audioRecorderConfig,
        audioRecorderConfig.bufferSizeBytes,
        tonePlayerConfigs,
        audioRecorderConfig.microphone,
        null,
        audioRecorderConfig.recordingConfig,
    )

    override fun toString(): String =
        "Config(audioRecorderConfig=$audioRecorderConfig, bufferSizeBytes=$bufferSizeBytes, " +
            "tonePlayerConfigs=$tonePlayerConfigs, microphone=$microphone, audioSource=$audioSource, " +
            "recordingConfig=$recordingConfig)"
}
