/*
 * Holds speaker and microphone lists and lazily derives a short label from them.
 */
package audio2

import app.collections.ImmutableList

class AudioRoutes(val speakers: ImmutableList<Speaker>, val microphones: ImmutableList<Speaker>) {
    val summary: String by lazy {
        val micNames = microphones.map { it.name }

        val speakerTypes = speakers.map { it.type }.distinct()

        run {
            val speakerPart = speakerTypes.joinToString(separator = "+")
            val hasMicsNoSpeakers = speakerPart.isEmpty() && micNames.isNotEmpty()
            // For example, no speakers with two mics gives just "🎙", and speaker types A, A, B
            // give "A+B".
            if (hasMicsNoSpeakers) "${speakerPart}🎙"
            else speakerPart
        }
    }
}
