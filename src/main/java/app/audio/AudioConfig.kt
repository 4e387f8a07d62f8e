/*
 * Immutable settings for one generated tone. The audio format is fixed to PCM_FLOAT and is
 * declared in the class body, so the generated equals, copy and componentN use only the five
 * constructor values. SignalGenerator destructures the first four of those values.
 */
package app.audio

import com.caltevex.audio.model.AudioFormat
import com.caltevex.audio.model.Channels

data class AudioConfig(
    val sampleRate: Int,
    val frequency: Float,
    val channels: Channels,
    val dataLen: Int,
    val hannSize: Int
) {
    val format: AudioFormat = AudioFormat.PCM_FLOAT

    init {
        // An odd length throws IllegalArgumentException when the config is built, and copy() runs
        // the same check. For example, 1023 is rejected and 1024 is accepted; zero also passes.
        require(dataLen % 2 == 0) { "dataLen:$dataLen must be divisible by 2!" }
    }

    // Also mixes in the fixed format and the constant generation flags.
    override fun hashCode(): Int {
        // Uses the usual multiply-by-31 chain. The format and the three boolean terms are the same
        // for every instance, so two configs with equal constructor values still get equal hashes.
        var result = sampleRate.hashCode()
        result = result * 31 + frequency.hashCode()
        result = result * 31 + channels.hashCode()
        result = result * 31 + format.hashCode()
        result = result * 31 + dataLen.hashCode()
        result = result * 31 + hannSize.hashCode()
        result = result * 31 + true.hashCode()
        result = result * 31 + true.hashCode()
        return result * 31 + false.hashCode()
    }

    /**
     * The three flags are literals. They match generate, which always fills the start buffer and
     * leaves the stop buffer empty.
     */
    override fun toString(): String = "Config(" +
            "sampleRate=$sampleRate, " +
            "frequency=$frequency, " +
            "channels=$channels, " +
            "format=$format, " +
            "dataLen=$dataLen, " +
            "hannSize=$hannSize, " +
            "optimizeFreq=true, " +
            "generateStartData=true, " +
            "generateStopData=false)"
}
