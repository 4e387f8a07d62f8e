package app.dsp

import com.caltevex.dsp.core.model.DSPProfile
import audio2.Tone
import kotlin.math.floor
import kotlin.math.round

class ToneFilter(
    freq: Tone,
    freqsPerBin: Float,
    binCount: Int,
    framesPerLiter: Float,
    profile: DSPProfile
) {

    val energyBinIndices = ArrayList<Int>()
    val listSize: Int
    val toneBinCount: Int
    val centerBin: Int
    val isSymmetric: Boolean
    val weights: FloatArray


    init {
        // Compute the bin that this tone falls into
        val frequency = freq.frequency.toFloat()
        // Tone position in bins; e.g. 1005 Hz at 10 Hz per bin gives 100.5, so lowerBin is 100.
        val center = frequency / freqsPerBin
        val lowerBin = floor(center).toInt()

        listSize = 16384 / profile.hopSize
        var spreadFactor = Math.pow(0.1f.toDouble(), (1.0f / framesPerLiter).toDouble())

        val toneBins = arrayListOf(lowerBin)
        toneBinCount = toneBins.size

        centerBin = lowerBin

        // The tone is symmetric when the doubled tone bin matches the doubled lower bin
        val upperBandBin = round(frequency * 2f / freqsPerBin).toInt()
        val lowerBandBin = round(2f * floor(center)).toInt()
        // True only when the tone sits less than a quarter bin above lowerBin: 100.2 gives 200
        // against 200, while 100.5 gives 201 against 200.
        isSymmetric = upperBandBin - lowerBandBin == 0

        // Convert [900Hz, 1000Hz] to a bin range
        val minBandBin = Math.rint((900f / freqsPerBin).toDouble()).toInt()
        val maxBandBin = Math.rint((1000f / freqsPerBin).toDouble()).toInt()
        val bandSize = maxBandBin - minBandBin + 1

        // Fill weights
        weights = FloatArray(binCount)
        for (binIndex in 0..<binCount) {
            weights[binIndex] = 0.0f
        }
        for (offset in minBandBin..maxBandBin) {
            // Throws unless centerBin - maxBandBin >= 0 and centerBin + 1 + maxBandBin < binCount;
            // at 10 Hz per bin, offsets 90..100 each get 1/11.
            weights[centerBin - offset] = 1.0f / bandSize.toFloat()
            weights[centerBin + 1 + offset] = 1.0f / bandSize.toFloat()
        }

        // Add indices for the [900Hz, 1000Hz] range on both sides of the tone
        var offset = minBandBin
        while (offset <= maxBandBin) {
            energyBinIndices.add(centerBin - offset)
            energyBinIndices.add(centerBin + offset)
            offset++
        }
    }
}
