package app.chart.jobs

import app.database.dao.InsertTableAction
import app.database.dao.SleepDatabaseDao
import rd.t1_2

class ChartSaveCoroutine(
    private val dataSource: SleepDatabaseDao,
    private val items: List<Any>,
    private val variant: Int,
) {
    suspend operator fun invoke() {
        val interface1 = dataSource.database
        // Any variant other than 0 writes with action code 2, so an unexpected value still saves
        // instead of failing.
        t1_2.U(
            when (variant) {
                0 -> InsertTableAction(dataSource, items, 3)
                else -> InsertTableAction(dataSource, items, 2)
            },
            interface1,
            false,
            true,
        )
    }
}
