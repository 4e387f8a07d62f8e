/*
 * Holds a rows-by-columns float matrix and one FilterBuffer per rhythm bin from rint(2.4 * hz) to
 * rint(6.5 * hz), hz being sampleRate / inputSize; each filter gets a clamped row and may link to
 * an earlier filter of half its length.
 */
package app.breath

class SpectralBands(sampleRate: Double, inputSize: Int, size: Int, maxLength: Int, startBin: Int, val index: Int) {

    val values: FloatArray
    val bands = arrayListOf<FilterBuffer>()
    val columns: Int
    val rows: Int

    init {
        rows = size
        columns = maxLength
        values = FloatArray(rows * columns)
        val hzPerInputBin = sampleRate / inputSize
        val frameTargetMinBin = Math.rint(2.4 * hzPerInputBin).toInt()
        val frameTargetMaxBin = Math.rint(6.5 * hzPerInputBin).toInt()
        for (dftBin in frameTargetMinBin..frameTargetMaxBin) {
            // map each rhythm bin to a spectrum row, clamped to the available rows
            val targetFrequency = (dftBin / hzPerInputBin)
            // This reduces to rint(0.2 * dftBin) - startBin; with startBin 6 and size 10, bin 28
            // maps to row 0 and bin 76 to rint(15.2) - 6 = 9.
            val intTargetBin = Math.rint(0.2 * targetFrequency * sampleRate / inputSize).toInt() - startBin
            val targetBin = intTargetBin.coerceAtLeast(0).coerceAtMost(size - 1)
            val rhythmFilter = FilterBuffer(targetFrequency, dftBin, targetBin, maxLength)

            // link to an earlier filter of half the length
            for (existingRhythmFilter in bands) if (existingRhythmFilter.length == rhythmFilter.length / 2) {
                rhythmFilter.next = existingRhythmFilter
            }
            bands.add(rhythmFilter)
        }
    }
}
