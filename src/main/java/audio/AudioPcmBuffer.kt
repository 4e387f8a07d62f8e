/*
 * Wraps a float sample array and compares, hashes and prints it by content, not by array identity.
 */
package audio

/**
 * The array is held as passed, so any write to it changes later equals and hashCode results.
 */
class AudioPcmBuffer(val floatChannelData: FloatArray) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as AudioPcmBuffer

        if (!floatChannelData.contentEquals(other.floatChannelData)) return false

        return true
    }

    override fun hashCode(): Int {
        return floatChannelData.contentHashCode()
    }

    override fun toString(): String {
        return "AVAudioPCMBuffer(floatChannelData=${floatChannelData.contentToString()})"
    }


}
