/*
 * Writes demo data from a DemoDataLoader into the sleep database through InsertTableAction, using
 * the DAO's database. Variant 0 inserts the records as an item list with action code 0, then runs
 * SwitchFunction1 with code 21 and returns its result. Any other variant inserts batch.rows with
 * code 1 and returns Unit. The calls are sequential suspends, so each insert finishes before the
 * next step starts.
 */
package app.chart.jobs

import app.callbacks.SwitchFunction1
import app.database.dao.InsertTableAction
import app.database.dao.SleepDatabaseDao
import app.util.ChartUtils
import rd.t1_2

class ChartRefreshCoroutine(
    private val source: SleepDatabaseDao,
    private val repository: DemoDataLoader,
    private val variant: Int,
) {
    suspend operator fun invoke(): Any? {
        when (variant) {
            0 -> {
                val list = ChartUtils.asItemList(repository.records)

                val interface1 = source.database
                t1_2.U(
                    InsertTableAction(source, list, 0),
                    interface1,
                    false,
                    true,
                )
                // The result of the read-only query is what this job returns.
                return t1_2.U(
                    SwitchFunction1(source, 21),
                    interface1,
                    true,
                    false,
                )
            }

            else -> {
                // Any variant other than 0, including negative values, takes this path.
                val e = repository.batch.rows

                val interface1 = source.database
                t1_2.U(
                    InsertTableAction(source, e, 1),
                    interface1,
                    false,
                    true,
                )
                return Unit
            }
        }
    }
}
