/*
 * Audio format value whose equality, hash and text vary only with sampleRate; channel count,
 * interleaving and common format are fixed.
 */
package audio

class AudioFormat2(val sampleRate: Int){
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AudioFormat2) return false
        if (this.sampleRate != other.sampleRate) return false
        return true
    }

    override fun hashCode(): Int {
        // the seed already includes the fixed commonFormat
        var result = -273898843 + sampleRate
        // Only constant terms follow the seed, so an equal sampleRate always gives an equal hash,
        // which matches equals.
        result = 31 * result + 1
        result = 31 * result + false.hashCode()
        return result
    }

    override fun toString(): String {
        return "AVAudioFormat(commonFormat=${CommonFormat.DEFAULT}, sampleRate=$sampleRate, channels=1, interleaved=false)"
    }


}
