package app.audio.player

import androidx.media3.common.AudioAttributes

/** Media3's audio attributes from a content type and a usage (C.AUDIO_CONTENT_TYPE_*, C.USAGE_*). */
class AudioAttributesBuilder(private val contentType: Int, private val usage: Int) {
    fun build(): AudioAttributes = AudioAttributes.Builder().setContentType(contentType).setUsage(usage).build()
}
