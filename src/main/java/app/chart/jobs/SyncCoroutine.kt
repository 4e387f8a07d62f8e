/*
 * Starts demo data generation for a DemoDataLoader. Variants 0 and 1 both call generateDemoData
 * directly. Any other variant runs a DataGenerationCoroutine through h2_2.b.
 */
package app.chart.jobs

import `is`.d0_2
import `is`.h2_2
import app.debug.DataGenerationCoroutine
import java.util.UUID

class SyncCoroutine(
    private val owner: DemoDataLoader,
    private val variant: Int,
) {
    suspend operator fun invoke(scope: d0_2) {
        when (variant) {
            0 -> owner.generateDemoData()
            1 -> owner.generateDemoData()
            else -> {
                // Each invocation creates its own UUID for the generation job.
                val uuid = UUID.randomUUID()
                // Runs the generation job with a 5 second time limit.
                h2_2.b(5_000L) {
                    DataGenerationCoroutine(owner, uuid).invoke(this)
                }
            }
        }
    }
}
