package com.caltevex.audio.model

/**
 * Sample formats of the audio engine. Float PCM is the only one that the recorder and the tone
 * player use: 32-bit samples, Android's ENCODING_PCM_FLOAT.
 */
enum class AudioFormat(val bitsPerSample: Int, val encoding: Int) {
    PCM_FLOAT(32, android.media.AudioFormat.ENCODING_PCM_FLOAT),
}
