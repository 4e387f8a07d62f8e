/*
 * Describes one tone: frequency, FFT and Hann window sizes, stereo volume and speaker, with the
 * sample rate read from audioConfig.
 */
package app.audio

import audio2.Speaker

data class TonePlayerConfig(
    val frequency: Int,
    val audioConfig: AudioRecorderConfig,
    val fftSize: Int,
    val hannSize: Int = 2048,
    val volume: Pair<Float, Float> = 1f to 1f,
    val speaker: Speaker? = null,
) {
    val sampleRate: Int
        get() = audioConfig.sampleRate
}
