/*
 * Synthesizes float PCM sine tones. generate turns one mono config into a fade-in buffer, a steady
 * tone buffer and an empty stop buffer. generatePair calls generate once per channel and
 * interleaves each pair of buffers into stereo, always as native-order floats.
 */
package app.audio

import app.helpers.AppHelpers.Companion.createTone
import app.helpers.AppHelpers.Companion.toFloatArray
import com.caltevex.audio.model.AudioFormat
import com.caltevex.audio.model.Channels
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer
import kotlin.math.PI
import kotlin.math.sin

object SignalGenerator {

    /**
     * Even float slots take left samples and odd slots take right samples, so slot 4 is left[2]
     * and slot 5 is right[2]. Equal sizes read each element once; unequal sizes can index out of
     * range.
     */
    fun interleave(leftData: FloatArray, rightData: FloatArray): Pair<ByteBuffer, FloatBuffer> {
        val result = ByteBuffer.allocate((leftData.size + rightData.size) * 4)
        val buffer = result.order(ByteOrder.nativeOrder()).asFloatBuffer()
        for (i in 0 until buffer.capacity()) {
            buffer.put(i, if (i % 2 == 0) leftData[i / 2] else rightData[i / 2])
        }
        return Pair(result, buffer)
    }

    fun generate(config: AudioConfig): AudioData {
        val (sampleRate, frequency, channels, dataLen) = config
        val format = config.format
        when (channels) {
            // Any channel setting other than Mono throws IllegalArgumentException before any
            // samples are made.
            Channels.Mono -> {}
            else -> throw IllegalArgumentException("Unsupported channelsConfig:$channels")
        }
        val hannSize = config.hannSize
        val tone = createTone(frequency.toDouble(), sampleRate.toFloat(), hannSize)
        // The tone's frequency, not config.frequency, drives the sine and is the value the result
        // reports.
        val optimizedFrequency = tone.frequency.toFloat()
        val floatStart = FloatArray(dataLen)
        val rawAudio = FloatArray(dataLen)
        // With these sizes the start buffer is written on every sample and the stop buffer never,
        // so audioStop has zero bytes.
        val floatStop = FloatArray(0)
        // Phase is counted in cycles. At 1000 Hz and a 48000 Hz sample rate it grows by about
        // 0.0208 per sample and wraps below 1.0 every 48 samples.
        val increment = optimizedFrequency.toDouble() / sampleRate
        var degree = 0.0
        var i = 0
        while (i < dataLen) {
            rawAudio[i] = rawAudio[i] + sin((2.0 * degree * PI)).toFloat()
            val effect = rawAudio[i]
            // A linear ramp: with dataLen 4, the start samples are scaled by 0, 0.25, 0.5 and
            // 0.75.
            val inProgress = i.toFloat() / dataLen
            // Fade-in / fade-out buffers are only filled when they were allocated with data.
            floatStart.takeIf { it.isNotEmpty() }?.set(i, effect * inProgress)
            floatStop.takeIf { it.isNotEmpty() }?.set(i, (1.0f - inProgress) * rawAudio[i])
            degree += increment
            if (degree >= 1.0) {
                degree -= 1.0
            }
            i++
        }
        return when (format) {
            AudioFormat.PCM_FLOAT -> listOf(floatStart, rawAudio, floatStop).map { data ->
                ByteBuffer.allocate(data.size * 4).order(ByteOrder.nativeOrder()).also {
                    it.asFloatBuffer().put(data)
                }
            }
            else -> throw UnsupportedOperationException("format:$format")
        }.let { (start, result, stop) ->
            AudioData(optimizedFrequency, start, result, stop, config)
        }
    }

    fun generatePair(leftConfig: AudioConfig, rightConfig: AudioConfig): AudioData {
        with(leftConfig) { require(sampleRate == rightConfig.sampleRate) { "Sample rates don't match, $sampleRate, ${rightConfig.sampleRate}" } }
        with(leftConfig) { require(hannSize == rightConfig.hannSize) { "Hann sizes don't match, $hannSize, ${rightConfig.hannSize}" } }

        val leftData = generate(leftConfig)
        val rightData = generate(rightConfig)

        val audioStart = interleave(leftData.audioStart.toFloatArray(), rightData.audioStart.toFloatArray()).first
        val (audio, audioFloats) = interleave(leftData.audio.toFloatArray(), rightData.audio.toFloatArray())
        val audioStop = interleave(leftData.audioStop.toFloatArray(), rightData.audioStop.toFloatArray()).first

        // dataLen becomes the interleaved float count, for example 1024 + 1024 = 2048. That count
        // is even whenever both inputs are, so the new config passes its check.
        return AudioData(
            frequency = -1.0f,
            audioStart = audioStart,
            audio = audio,
            audioStop = audioStop,
            config = AudioConfig(
                sampleRate = leftConfig.sampleRate,
                frequency = -1.0f,
                channels = Channels.Stereo,
                dataLen = audioFloats.capacity(),
                hannSize = leftConfig.hannSize
            )
        )
    }
}
