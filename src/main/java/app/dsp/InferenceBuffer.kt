package app.dsp

import androidx.compose.foundation.text.selection.l_2
import app.dsp2.DspDispatcher
import app.selection.FftSelector
import audio.AudioFormat2
import kotlin.math.exp
import kotlin.math.ln
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sqrt

/**
 * The sound classifier's front end, with the buffers that AudioSleepProcessor.processPayload runs
 * on each payload of [inputSize] samples at [sampleRate]: two Hann-windowed 1024-sample frames half
 * a frame apart, their FFTs cut off at the model's Nyquist frequency (8 kHz), their power spectra,
 * 64 mel bands each, and the filtered signal overlap-added back and decimated to the model's 16 kHz
 * ([format]). The [volumeAnalyzer] keeps the level history that a loud sound is judged against.
 */
class InferenceBuffer(frameSize: Int, sampleRate: Int) {
    /** The samples of a payload that it reads: one payload, at most one FFT frame. */
    val inputSize = min(frameSize, FRAME_SIZE)
    val hopSize = inputSize
    /** Every decimation-th filtered sample reaches the model: 3 at 48000 Hz. */
    val decimation = max(1, sampleRate / MODEL_SAMPLE_RATE)
    val format = AudioFormat2(sampleRate / decimation)
    val outputLength = hopSize / decimation
    val outputSize = outputLength

    val frameCount = hopSize / (FRAME_SIZE / 2)
    val binCount = FRAME_SIZE / 2 + 1
    val binsPerFrame = binCount

    val scaledInput = FloatArray(inputSize)
    /** The last half frame of the previous payload, then this payload. */
    val analysisBuffer = FloatArray(FRAME_SIZE / 2 + hopSize)
    val synthesisBuffer = FloatArray(FRAME_SIZE / 2 + hopSize)
    val analysisWindow = FloatArray(FRAME_SIZE).also { DspDispatcher.fillWindow(it, FRAME_SIZE) }
    val windowedFrame = FloatArray(FRAME_SIZE)
    val fftBuffers = l_2(FRAME_SIZE, 5)
    val fft = Fft
    /** The interleaved spectrum from the first bin above the model's Nyquist frequency on. */
    val cutoffBin = 2 * min(binCount, Math.rint(MODEL_SAMPLE_RATE / 2.0 * FRAME_SIZE / sampleRate).toInt() + 1)
    val cutoffLength = 2 * FRAME_SIZE - cutoffBin
    val zeros = FloatArray(max(2 * FRAME_SIZE, hopSize))
    val powerSpectrum = FloatArray(frameCount * binsPerFrame)
    val energyBins = FloatArray(binCount)
    val melFilterBank = MelFilterBank(binCount, MEL_BANDS, sampleRate.toFloat())
    val melOutput = FloatArray(frameCount * MEL_BANDS)
    val frameOutput = FloatArray(FRAME_SIZE)
    /** The inverse transform is unscaled, and the negative frequencies are cut. */
    val outputGain = 2.0f / FRAME_SIZE
    val volumeAnalyzer = VolumeAnalyzer(binCount, sampleRate.toFloat(), sampleRate / hopSize * LEVEL_HISTORY_SECONDS)

    object Fft {
        fun forward(buffers: l_2) = FftSelector.onSelectionChanged(buffers)

        fun inverse(buffers: l_2) = FftSelector.onSelectionCleared(buffers)
    }

    /** Triangular mel filters between 125 and 7500 Hz over the bins' amplitudes. */
    class MelFilterBank(val binCount: Int, val bandCount: Int, sampleRate: Float) {
        val bins = FloatArray(binCount)
        val weights = FloatArray(binCount * bandCount)
        val bandStarts = IntArray(bandCount)
        val bandWidths = IntArray(bandCount)
        val scratch = FloatArray(binCount)

        init {
            val low = mel(125.0)
            val high = mel(7500.0)
            val binHz = sampleRate / (2.0 * (binCount - 1))
            for (band in 0 until bandCount) {
                val left = hz(low + (high - low) * band / (bandCount + 1))
                val center = hz(low + (high - low) * (band + 1) / (bandCount + 1))
                val right = hz(low + (high - low) * (band + 2) / (bandCount + 1))
                var first = -1
                var last = -1
                for (bin in 0 until binCount) {
                    val frequency = bin * binHz
                    val weight = if (frequency <= left || frequency >= right) 0.0
                    else if (frequency <= center) (frequency - left) / (center - left)
                    else (right - frequency) / (right - center)
                    if (weight > 0.0) {
                        weights[binCount * band + bin] = weight.toFloat()
                        if (first < 0) first = bin
                        last = bin
                    }
                }
                bandStarts[band] = max(first, 0)
                bandWidths[band] = if (first < 0) 0 else last - first + 1
            }
        }

        private fun mel(hz: Double) = 1127.0 * ln(1.0 + hz / 700.0)

        private fun hz(mel: Double) = 700.0 * (exp(mel / 1127.0) - 1.0)
    }

    /**
     * The loudness of each payload's spectrum ([averageBins], averaged over [averagingFrames]):
     * A-weighted ([loudnessWeights]) for the level, flat over the model's band ([noiseWeights]) for
     * the noise and contrast levels, and the floor, the quietest of the last [levelHistorySize]
     * levels with its spectrum ([floorBins]).
     */
    class VolumeAnalyzer(val binCount: Int, sampleRate: Float, val levelHistorySize: Int) {
        val spectrumSize = binCount
        val weightedCount = binCount
        val stride = binCount
        val scale = 1.0f / binCount
        val averagingFrames = 1
        var historyIndex = 0
        val binHistory = FloatArray(averagingFrames * stride)
        val averageBins = FloatArray(binCount)
        val spectrum = FloatArray(spectrumSize)
        val weighted = FloatArray(weightedCount)
        val loudnessWeights = FloatArray(binCount)
        val noiseWeights = FloatArray(binCount)
        val averageHistory = FloatArray(levelHistorySize * stride)
        val levelHistory = FloatArray(levelHistorySize)
        var levelIndex = 0
        var floorIndex = -1
        var floorLevel = 0.0f
        val floorBins = FloatArray(binCount)

        init {
            val binHz = sampleRate / (2.0 * (binCount - 1))
            for (bin in 0 until binCount) {
                val f2 = (bin * binHz).pow(2)
                // The A-weighting curve, 0 dB at 1 kHz.
                val a = 12194.0.pow(2) * f2.pow(2) /
                    ((f2 + 20.6.pow(2)) * sqrt((f2 + 107.7.pow(2)) * (f2 + 737.9.pow(2))) * (f2 + 12194.0.pow(2)))
                loudnessWeights[bin] = (a * 1.2589).toFloat()
                noiseWeights[bin] = if (bin * binHz in 125.0..7500.0) 1.0f else 0.0f
            }
        }
    }

    companion object {
        const val FRAME_SIZE = 1024
        const val MEL_BANDS = 64
        const val MODEL_SAMPLE_RATE = 16000
        const val LEVEL_HISTORY_SECONDS = 10
    }
}
