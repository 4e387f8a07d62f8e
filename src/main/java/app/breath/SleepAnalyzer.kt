/*
 * Finds a repeating rhythm in streams of per-band levels. Each push takes one value per band,
 * keeps a ring of past levels, and once every stride pushes turns the collected level differences
 * into a column of kernel responses in history. estimate unrolls history into each band's
 * SpectralBands, scores windows of its FilterBuffer chains against themselves, and returns the
 * strongest band's averaged strength and period or BreathValues.INVALID. Both methods call
 * checkThread, and estimate depends on the frameIndex that push advances.
 */
package app.breath

import app.dsp2.VectorOps.vec_clear
import app.dsp2.VectorOps.vec_copy
import app.dsp2.VectorOps.vec_dot
import app.dsp2.VectorOps.vec_mul
import app.threading.ThreadChecker.checkThread
import app.logging.AppLogger
import stats.mean
import stats.meanAndStd
import kotlin.math.abs
import kotlin.math.max

/**
 * Looks for periodic patterns in the level history of each band.
 */
class SleepAnalyzer(val bandCount: Int, sampleRate: Float, samplingSize: Int, historySize: SizeBase) {
    companion object {
        const val MAX_WOBBLE_HZ = 45.0f
        const val BREATH_WOBBLE_MIN_HZ = 6.5f
        const val TREMOR_THRESHOLD = 0.7f
        const val MINIMUM_WOBBLE_THRESHOLD = TREMOR_THRESHOLD
        const val PEAK_RATE_PERCENT = 0.75f
    }

    /**
     * Sizes derive from hzPerBin, the sample rate over the sampling size; 48000 / 1024 gives
     * 46.875, so stride = rint(3.906) = 4 and frameLength = rint(64.5 * 46.875 / 4) = 756.
     */
    val hzPerBin = (sampleRate / samplingSize).toDouble()
    val stride = Math.rint(hzPerBin / 12.0).toInt()
    val hopSize = stride
    val frameLength = Math.rint((3 * BREATH_WOBBLE_MIN_HZ + MAX_WOBBLE_HZ) * hzPerBin / stride).toInt()
    val historyLength = max(Math.rint(historySize.size * hzPerBin).toInt(), 2)

    /**
     * With hzPerBin 46.875 and stride 4, lowBin = rint(5.625) = 6 and highBin = rint(15.234) = 15,
     * giving kernelLength 10 kernels of lengths 6 to 15 and kernelMaxLength 14.
     */
    val lowBin = Math.rint(0.48 * hzPerBin / stride).toInt()
    val highBin = Math.rint(1.3 * hzPerBin / stride).toInt()
    val kernelLength = highBin - lowBin + 1
    val kernelMaxLength = highBin - 1

    val threshold = TREMOR_THRESHOLD
    val minimumScore = MINIMUM_WOBBLE_THRESHOLD
    val kernels = arrayListOf<FloatArray>()
    val kernelLengths = arrayListOf<Int>()
    val lastValues = arrayListOf<FloatArray>()
    val diffs = arrayListOf<FloatArray>()
    val history = arrayListOf<FloatArray>()
    val scratch = arrayListOf<FloatArray>()
    val smoothed = arrayListOf<FloatArray>()
    val tmp = FloatArray(highBin)
    /**
     * Each SpectralBands gets hzPerBin and stride, so its bin spacing is hzPerBin / stride, and
     * kernelLength rows by frameLength columns to match the layout of history.
     */
    val bands = Array(bandCount) { SpectralBands(hzPerBin, stride, kernelLength, frameLength, lowBin, it) }

    init {
        for (length in lowBin..highBin) {
            val kernel = FloatArray(length)
            val kernelPacket = FloatArray(length * 2)
            vec_clear(kernelPacket, length * 2)
            vec_copy(kernel, 0, kernelPacket, length, length)
            kernels.add(kernel)
            kernelLengths.add(length)
        }

        for (i in 0 until bandCount) {
            lastValues.add(FloatArray(historyLength))
            diffs.add(FloatArray(stride))
            smoothed.add(FloatArray(highBin))
            history.add(FloatArray(frameLength * kernelLength))
            scratch.add(FloatArray(frameLength * kernelLength))
        }
    }

    var writePos = 0
    var bufferPos = 0
    var frameIndex = 0

    fun push(input: FloatArray) {
        checkThread()
        if (input.size != bandCount) {
            AppLogger.log("values count ${input.size} does not match band count $bandCount")
            return
        }
        for (j in input.indices) {
            val inputValue = input[j]
            val last = lastValues[j]
            val diffsArray = diffs[j]
            // The difference is against the value written historyLength pushes earlier, which is 0
            // until the ring has filled once.
            val diff = inputValue - last[writePos]
            last[writePos] = inputValue
            diffsArray[bufferPos] = diff
        }

        writePos = if (writePos < historyLength - 1) writePos + 1 else 0
        bufferPos = if (bufferPos < stride - 1) bufferPos + 1 else 0
        // With stride 4, bufferPos runs 1, 2, 3, 0, so the frame work happens once every 4 pushes,
        // when it becomes 3.
        if (bufferPos != stride - 1) {
            return
        }

        for (j in input.indices) {
            val value = input[j]
            val kernelLength = kernelLength
            val diffsArray = diffs[j]
            val sum = vec_dot(diffsArray, 0, hopSize)

            val smoothed = smoothed[j]
            // Shifting by one slot before storing at index 0 keeps the latest highBin frame
            // values, which each kernel reads from the start.
            vec_copy(smoothed, 1, smoothed, 0, kernelMaxLength)
            smoothed[0] = sum

            val vectorTransform = history[j]
            // Kernel i writes row i at column frameIndex, so one frame fills a single column
            // across all rows.
            for (i in 0 until kernelLength) {
                val kernel = kernels[i]
                val kernelCount = kernelLengths[i]
                vec_mul(kernel, 0, smoothed, 0, tmp, 0, kernelCount)
                val index = frameIndex + i * frameLength
                vectorTransform[index] = vec_dot(tmp, 0, kernelLengths[i])
            }
        }

        // Advancing after every band is written leaves frameIndex on the oldest column, which
        // estimate treats as the start of the ring.
        frameIndex = if (frameIndex < frameLength - 1) frameIndex + 1 else 0
    }

    /**
     * Each call rebuilds the SpectralBands matrices and chain buffers from history and overwrites
     * every scored filter's level, which persists into the next call.
     */
    fun estimate(): BreathValues {
        checkThread()
        checkThread()
        // With hzPerBin / stride = 11.71875, the scan covers columns below 527, a weak step moves
        // 23 columns, and scanning stops once weak steps total at least 176, that is after 8 of
        // them.
        val maxWobbleBin = Math.rint(MAX_WOBBLE_HZ * hzPerBin / stride).toInt()
        val minWobbleSkip = Math.rint(2 * hzPerBin / stride).toInt()
        var minWobbleBin = Math.rint((MAX_WOBBLE_HZ - 30.0) * hzPerBin / stride).toInt()

        var bestValue = BreathValues.INVALID

        for (i in 0 until bandCount) {
            val historyArray = history[i]
            val sampleBands = bands[i]
            // offset counts the columns from frameIndex to the end of the ring; those oldest
            // columns are copied first and the remaining frameIndex columns after them.
            val offset = frameLength - frameIndex

            val bandChains = sampleBands.bands
            val columns = sampleBands.columns
            val values = sampleBands.values
            val rows = sampleBands.rows
            // unroll the ring history so the oldest frame comes first
            for (r in 0 until rows) {
                vec_copy(values, r * columns, historyArray, r * columns + frameIndex, offset)
                vec_copy(values, r * columns + offset, historyArray, r * columns, frameIndex)
            }
            for (chain in bandChains) {
                vec_copy(chain.buffer, 0, values, chain.order * columns, columns)
            }

            val wobbles = mutableListOf<Breath>()

            var col = 0
            var maxDuration = 0
            while (col < maxWobbleBin) {
                if (maxDuration >= minWobbleBin) {
                    break
                }
                var bestWobble = Breath(-100.0, -100f, 0)
                for (singleBand in bandChains) {
                    val next = singleBand.next
                    val stdDevMeasurementBuffer = singleBand.window
                    val localDuration = singleBand.length
                    val target = singleBand.buffer
                    val current = singleBand.size
                    val rhythmBuffer = singleBand.phaseAngle
                    val magnitudeBuffer = singleBand.magnitude
                    val areaBuffer = singleBand.imag
                    val historyBuffer = singleBand.real

                    // A filter is skipped while its linked half-length filter holds a level above
                    // 0.7, whether that level was set earlier in this scan or by a previous call.
                    val nextTarget = next?.level
                    if (nextTarget != null && nextTarget > TREMOR_THRESHOLD) {
                        continue
                    }
                    val filterAreaTarget = singleBand.tailEnd
                    val filterHistoryTarget = singleBand.tailStart
                    var isValid = true
                    isValid = isValid && singleBand.capacity - col - localDuration - singleBand.total > 0
                    if (isValid) {
                        // correlate the two tail windows, then the same windows shifted by half a period
                        vec_copy(historyBuffer, 0, target, filterHistoryTarget - col, current)
                        vec_copy(areaBuffer, 0, target, filterAreaTarget - col, current)
                        vec_copy(magnitudeBuffer, 0, target, (filterHistoryTarget - col) - localDuration / 2, current)
                        vec_copy(rhythmBuffer, 0, target, (filterAreaTarget - col) - localDuration / 2, current)
                        singleBand.center(historyBuffer)
                        singleBand.center(areaBuffer)
                        var areaNorm = singleBand.rms(historyBuffer)
                        var historyNorm = singleBand.rms(areaBuffer)

                        val half = singleBand.half
                        vec_mul(historyBuffer, 0, areaBuffer, 0, stdDevMeasurementBuffer, 0, half)
                        // Each score divides the dot product over the first half elements by the
                        // product of the two rms results.
                        val historyScore = vec_dot(stdDevMeasurementBuffer, 0, half) / (areaNorm * historyNorm)

                        singleBand.center(magnitudeBuffer)
                        singleBand.center(rhythmBuffer)
                        areaNorm = singleBand.rms(magnitudeBuffer)
                        historyNorm = singleBand.rms(rhythmBuffer)
                        vec_mul(magnitudeBuffer, 0, rhythmBuffer, 0, stdDevMeasurementBuffer, 0, half)
                        val rhythmScore = vec_dot(stdDevMeasurementBuffer, 0, half) / (areaNorm * historyNorm)

                        val valid = !historyScore.isNaN() && !rhythmScore.isNaN()
                        val completeValue = if (valid) (historyScore + rhythmScore) / 2 else 0.0f
                        singleBand.level = completeValue
                        if (completeValue > bestWobble.strength) {
                            if (abs(completeValue) > Float.MAX_VALUE) {
                                continue
                            }
                            bestWobble = Breath(singleBand.rate, singleBand.level, localDuration)
                        }
                    }
                }

                // A strong window moves col past its whole length in frames; a weak step moves by
                // minWobbleSkip and also counts toward the maxDuration stop.
                if (bestWobble.strength > TREMOR_THRESHOLD) {
                    wobbles.add(bestWobble)
                    col += bestWobble.frames
                } else {
                    col += minWobbleSkip
                    maxDuration += minWobbleSkip
                }
            }

            // A band reports only if its kept windows cover at least 30 frames in total; otherwise
            // it stays INVALID.
            val summed = wobbles.fold(0.0, { sum, wobble -> sum + wobble.frames })
            var breath = BreathValues.INVALID
            if (summed >= 30.0) {
                val rates = wobbles.map { it.strength }.toFloatArray()
                val strength = rates.mean()
                val periods = wobbles.map { it.period.toFloat() }.toFloatArray()
                val (period, periodStdDev) = periods.meanAndStd()
                // If mean returns the average, every kept window scoring above 0.7 puts this above
                // 0.7 * 0.75 / 0.7 = 0.75; an average of 0.84 gives 0.9.
                breath = BreathValues(strength * PEAK_RATE_PERCENT / TREMOR_THRESHOLD, period, periodStdDev, sampleBands.index)
            }
            if (breath.strength > bestValue.strength) {
                bestValue = breath
            }
        }

        if (bestValue.strength > minimumScore) {
            return bestValue
        } else {
            return BreathValues.INVALID
        }
    }
}
