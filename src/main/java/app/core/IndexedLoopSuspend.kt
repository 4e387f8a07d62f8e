/*
 * Inserts sleep segments one at a time through the source, passing each call its loop index, over
 * a range sized from the threshold.
 */
package app.core

import app.database.SleepSession
import app.math.MathUtils
import app.random.SeededRandom as SampleStream

class IndexedLoopSuspend(
    threshold: Double,
    val source: DemoDataSeeder,
    val target: SleepSession,
    val weight: Double,
    val stream: SampleStream,
) {

    val targetCount = threshold

    suspend fun run() {
        val roundedSize = MathUtils.roundedSize(targetCount)
        // A rounded size of zero or less runs no iterations.
        for (i in 0 until roundedSize) {
            this.source.insertSleepSegment(this.target, this.weight, i, this.stream)
        }
    }
}
