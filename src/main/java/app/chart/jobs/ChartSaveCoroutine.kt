/*
 * Saves a list of items through Room's performSuspending with a single InsertTableAction. Variant
 * 0 uses action code 3, and any other variant uses code 2.
 */
package app.chart.jobs

import app.database.dao.InsertTableAction
import app.database.dao.SleepDatabaseDao
import androidx.room.util.performSuspending

class ChartSaveCoroutine(
    private val dataSource: SleepDatabaseDao,
    private val items: List<Any>,
    private val variant: Int,
) {
    suspend operator fun invoke() {
        val interface1 = dataSource.database
        performSuspending(
            interface1,
            false,
            true,
            when (variant) {
                // The items list is passed on as given.
                0 -> InsertTableAction(dataSource, items, 3)
                else -> InsertTableAction(dataSource, items, 2)
            },
        )
    }
}
