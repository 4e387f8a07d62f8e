/*
 * Turns each PCM block into a spectrum and tone measurements. The constructor precomputes the
 * window, per-bin A-weighting gains, a triangular band filter matrix and, when a tone is given, a
 * ToneFilter for its bins. processFrame must run first on the audio thread. It joins the kept
 * overlap with the newest hop of samples, windows and transforms the frame, and fills magnitudes
 * and powerSpectrum. computeTone only reads those arrays, so its result reflects the latest
 * processFrame call.
 */
package app.dsp

import androidx.compose.foundation.text.selection.l_2
import com.caltevex.dsp.core.model.DSPProfile
import app.dsp2.DspDispatcher
import app.selection.FftSelector
import app.threading.ThreadChecker
import audio2.Tone
import util.FloatChecks
import kotlin.math.log10
import kotlin.math.pow
import kotlin.math.sqrt

/**
 * Spectral analysis utility that turns PCM samples into FFT magnitudes, A-weights and
 * triangular band filters.
 */
class SpectrumAnalyzer(sampleRate: Float, dspProfile: DSPProfile, tone: Tone?, bandCount: Int = 12, isSleepSession: Boolean = false) {
    /**
     * Per band, this holds the first bin on its rising slope, or -1 if there is none. bandBinCount
     * holds how many bins fall on either slope.
     */
    val bandStartIndex: IntArray = IntArray(bandCount)
    val bandBinCount: IntArray = IntArray(bandCount)
    private val fftSize = 1024
    private val filterBank = FftSelector
    private val frameSize = dspProfile.frame.size
    private val hopSize = dspProfile.hopSize
    val bandCountValue: Int = bandCount
    private val fftProcessor : l_2 = l_2(frameSize, 5)
    private val fftLength = frameSize
    /**
     * Half the frame plus one: a 1024-sample frame gives 513 bins, from 0 Hz up to half the sample
     * rate.
     */
    val binCount = (fftLength / 2) + 1
    private val outputRate = binCount
    private val inputRate = hopSize
    private val windowedFrame : FloatArray = FloatArray(fftLength)
    val magnitudes : FloatArray = FloatArray(binCount)
    /** The spectrum in which the movement filter looks for the tone's Doppler shift. */
    val peakFrequencies: FloatArray get() = magnitudes
    private val mirrored: FloatArray = FloatArray(binCount)
    private val powerSpectrum = FloatArray(binCount)
    private val window : FloatArray = FloatArray(frameSize)
    private val bufferLength = if (isSleepSession) 4096 else 2048
    private val inputHistory: FloatArray = FloatArray(hopSize)
    /**
     * With a hop of 512 and a 2048-sample buffer, 1536 samples of the previous frame are kept and
     * placed before each new hop.
     */
    private val historyOffset = bufferLength - hopSize
    private val overlapLength = historyOffset
    private val overlap: FloatArray = FloatArray(overlapLength)
    private val weights: FloatArray = FloatArray(binCount)

    // Band energies
    val bandScratch: FloatArray = FloatArray(binCount)
    val bandSums: FloatArray = FloatArray(bandCount)
    private val bandBuffer: FloatArray = FloatArray(binCount)
    /**
     * Row-major, one row of binCount weights per band: band b's weight for bin k sits at b *
     * binCount + k.
     */
    val bandFilters: FloatArray = FloatArray(binCount * bandCount)

    // Overlap logic
    private val energyBuffer: FloatArray = FloatArray(hopSize)
    private val energyFrame: FloatArray = FloatArray(fftSize)

    /**
     * Zero in sleep sessions, which turns off both gain branches in processFrame.
     */
    private val gainThreshold: Float = if (isSleepSession) 0f else dspProfile.gain
    private val binResolution: Float = 2 * sampleRate / bufferLength

    // Tone filter to compute tone data
    private val toneFilter: ToneFilter?

    init {
        val windowShape = FloatArray(bufferLength)
        DspDispatcher.fillWindow(windowShape, bufferLength)
        DspDispatcher.add(window, 0, windowShape, 0, window, 0, bufferLength)

        // Precompute the A-weighting gain of each bin
        val binWidth = sampleRate / frameSize
        for (binIndex in 0..<binCount) {
            val frequency = binIndex * binWidth
            // Bins at or below 300 Hz or at or above 16 kHz keep weight 0.
            if (frequency <= 300f || frequency >= 16000f) continue
            val f2 = frequency.toDouble().pow(2).toFloat().toDouble()
            val dividend = (f2.pow(2).toFloat() * 12194.0.pow(2)).toFloat()
            val divisor = sqrt((737.9.pow(2) + f2) * (107.7.pow(2) + f2)) * ((12194.0.pow(2) + f2) * (20.6.pow(2) + f2))
            weights[binIndex] = (dividend / divisor).toFloat()
        }

        // Triangular filters over equally spaced band edges starting at 100 Hz
        val minLog = 100f
        // With the default 12 bands the step is 11900 / 13 ≈ 915.4 Hz. bandCount + 2 edges are
        // needed because each triangle spans three consecutive edges.
        val logStep = 11_900f / (bandCountValue + 1)
        val logFrequencies = FloatArray(bandCountValue + 2)
        DspDispatcher.fillRamp(minLog, logStep, logFrequencies, bandCountValue + 2)
        for (bandIndex in 0..<bandCountValue) {
            var start = -1
            var count = 0
            for (k in 0..<binCount) {
                val hz = k * binWidth
                // Rising slope: 0 at the band's lower edge, climbing toward 1 just below its
                // middle edge.
                val isBandStop = hz >= logFrequencies[bandIndex] && hz < logFrequencies[bandIndex + 1]
                if (isBandStop) {
                    if (start < 0) start = k
                    count++
                    val leftValue = (hz - logFrequencies[bandIndex]) / (logFrequencies[bandIndex + 1] - logFrequencies[bandIndex])
                    bandFilters[bandIndex * binCount + k] = leftValue
                } else if (hz >= logFrequencies[bandIndex + 1] && hz < logFrequencies[bandIndex + 2]) {
                    // Falling slope from 1 at the middle edge toward 0 at the upper edge. A bin
                    // halfway between those edges gets 0.5.
                    count++
                    val rightValue = (logFrequencies[bandIndex + 2] - hz) / (logFrequencies[bandIndex + 2] - logFrequencies[bandIndex + 1])
                    bandFilters[bandIndex * binCount + k] = rightValue
                }
            }
            bandStartIndex[bandIndex] = start
            bandBinCount[bandIndex] = count
        }
        // Without a tone this stays null, and computeTone then returns ToneResult.EMPTY at once.
        toneFilter = if (tone != null) {
            val freqsPerBin = sampleRate / frameSize
            val framesPerLiter = sampleRate / hopSize
            ToneFilter(tone, freqsPerBin, binCount, framesPerLiter, dspProfile)
        } else {
            null
        }
    }

    /**
     * Copy samples into internal buffers and compute the FFT; runs on the audio thread.
     * @param signal PCM samples.
     * @param signalSize Number of valid samples in [signal].
     */
    fun processFrame(signal: FloatArray, signalSize: Int) {
        ThreadChecker.checkThread()
        val overlapIndex = signalSize - hopSize
        // signalSize must cover at least one hop, because the newest hop is read from the end of
        // signal. For example, 1000 samples with a hop of 256 start the read at index 744.
        require(overlapIndex >= 0) { "Energy Calculator buffer size too small" }
        // Take the newest hop of samples
        DspDispatcher.copyRange(inputHistory, 0, signal, overlapIndex, inputRate)
        val gain = gainThreshold
        // energyFrame acts as a 1024-sample delay line. Its first hop is scaled by gain and added
        // to the new samples, then it shifts left by one hop and the raw new hop is written at its
        // end.
        if (gain > 0.0f) {
            // Add the scaled oldest samples of the delay line and push the new samples into it
            DspDispatcher.copyRange(energyBuffer, 0, energyFrame, 0, inputRate)
            DspDispatcher.scale(energyBuffer, gain, energyBuffer, hopSize)
            DspDispatcher.accumulate(0, hopSize, energyBuffer, inputHistory, inputHistory)
            DspDispatcher.copyRange(energyFrame, 0, energyFrame, hopSize, fftSize - hopSize)
            DspDispatcher.copyRange(energyFrame, fftSize - hopSize, signal, overlapIndex, inputRate)
        }
        // Build the frame from the kept overlap and the new samples, then keep the next overlap
        DspDispatcher.copyRange(windowedFrame, 0, overlap, 0, overlapLength)
        DspDispatcher.copyRange(windowedFrame, historyOffset, inputHistory, 0, inputRate)
        // The overlap for the next call is copied before windowing, so it keeps unwindowed
        // samples.
        DspDispatcher.copyRange(overlap, 0, windowedFrame, hopSize, overlapLength)
        DspDispatcher.multiply(windowedFrame, 0, window, 0, windowedFrame, 0, fftLength)
        fftProcessor.r(windowedFrame)
        // The cast throws ClassCastException if the transform output is not a FloatArray.
        val spectrum = fftProcessor.d as FloatArray
        filterBank.onSelectionChanged(fftProcessor)
        DspDispatcher.multiplyComplexConj(0, binCount, spectrum, spectrum, magnitudes)
        DspDispatcher.complexMagnitude(binCount, spectrum, spectrum, powerSpectrum)
        if (gain > 0.0f) {
            // fftSize is fixed at 1024, so shift is always 2 here.
            val shift = if (fftSize == 1024) 2 else 1
            DspDispatcher.scale(magnitudes, 2.0f, mirrored, outputRate)
            val count = outputRate - shift
            DspDispatcher.add(magnitudes, 0, mirrored, shift, mirrored, shift, count)
            DspDispatcher.add(magnitudes, shift, mirrored, 0, mirrored, 0, count)
        }
    }

    /**
     * Returns the energy of the tone, its level in dB relative to the surrounding bins and its
     * power, or [ToneResult.EMPTY] when no tone is set.
     */
    fun computeTone(): ToneResult {
        ThreadChecker.checkThread()
        val filter = toneFilter ?: return ToneResult.EMPTY
        val center = filter.centerBin
        val bins = magnitudes
        // A symmetric tone sits in one bin. Otherwise its energy is split across centerBin and the
        // next bin, so both are summed.
        var energy = if (filter.isSymmetric) {
            bins[center]
        } else {
            bins[center] + bins[center + 1]
        }
        if (!FloatChecks.isValid(energy)) {
            energy = 0f
        }
        val indices = filter.energyBinIndices
        var sum = 0f
        for (index in indices) {
            // The reference is the mean dB of the bins the tone filter lists on both sides of the
            // tone. A zero bin contributes negative infinity.
            sum += 10f * log10(bins[index])
        }
        val average = sum / indices.size
        // A center at 40 dB over a 10 dB average gives a level of 30 dB. Any value that
        // FloatChecks.isValid rejects becomes 0.
        val relative = 10f * log10(bins[center]) - average
        val level = if (FloatChecks.isValid(relative)) relative else 0f
        // The third field is the center bin of powerSpectrum from the same frame.
        return ToneResult(energy, level, powerSpectrum[center])
    }
}
