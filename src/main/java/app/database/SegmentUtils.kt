/*
 * Picks the ClassificationInterest with the largest getWeightedDuration value, reading the list
 * once through its iterator. An empty list throws NoSuchElementException.
 */
package app.database

import deferred.SegmentSourceFactory

class SegmentUtils {

    companion object {

        @JvmField
        val migrations: Array<SegmentSource> = arrayOf(SegmentSource(SegmentSourceFactory(4)))

        // Returns the first interest with the largest weighted duration.
        fun findHighestSegment(interests: List<ClassificationInterest>): ClassificationInterest {
            val iterator = interests.iterator()
            if (!iterator.hasNext()) {
                throw NoSuchElementException()
            }
            var maxInterest = iterator.next()
            if (iterator.hasNext()) {
                var maxWeight = maxInterest.getWeightedDuration()
                do {
                    val nextInterest = iterator.next()
                    val nextWeight = nextInterest.getWeightedDuration()
                    // The strict less-than keeps the earlier interest on a tie. For weights 2.0,
                    // 5.0 and 5.0, the second interest is returned.
                    if (maxWeight.compareTo(nextWeight) < 0) {
                        maxInterest = nextInterest
                        maxWeight = nextWeight
                    }
                } while (iterator.hasNext())
            }
            return maxInterest
        }
    }
}
