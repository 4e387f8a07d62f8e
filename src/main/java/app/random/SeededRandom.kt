package app.random

import kotlin.random.Random

/**
 * A Random from a 64-bit seed given as its low and high 32 bits: the same sequence as Random(seed), so one seed
 * (such as a date key) always picks the same values.
 */
class SeededRandom(low: Int, high: Int) : Random() {
    private val random = Random((high.toLong() shl 32) or (low.toLong() and 0xFFFFFFFFL))

    override fun nextBits(bitCount: Int): Int = random.nextBits(bitCount)
}
