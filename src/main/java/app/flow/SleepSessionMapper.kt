/*
 * Turns stored chart rows into per-session lookups. Rows are keyed by sleepSessionId, and each
 * row's phase list can be reduced to the position ranges where the phase was awake or
 * inactive-awake. Each method picks a database through the router with its own selector, so the
 * results can come from different databases.
 */
package app.flow

import app.chartmodel.CodablePhase
import app.database.ChartData
import app.premium.DbsRouter
import app.range.FloatRange
import com.dorbenor.app.data.DbsContainer
import com.dorbenor.sleepanalyzer.model.PhaseType

class SleepSessionMapper(
    private val dbsContainer: DbsRouter
) {

    suspend fun indexSessionsById(
        sessionIds: Collection<Long>
    ): Map<Long, ChartData> {
        // With associateBy, a sleepSessionId that appears more than once keeps the last row.
        return (dbsContainer.selectAndInvoke(DbsContainer.Selector.DemoOrIfFreeElseReal)
            .chartDataDao()
            .findBySessionIds(sessionIds) as List<ChartData>)
            .associateBy { it.sleepSessionId }
    }

    suspend fun observeSession(sessionId: Long): ChartData? =
        dbsContainer.selectAndInvoke(DbsContainer.Selector.Default)
            .chartDataDao()
            .observeBySessionId(sessionId)

    suspend fun mapPhasesBySession(
        sessionIds: ArrayList<Long>
    ): Map<Long, List<FloatRange>> {
        return (dbsContainer.selectAndInvoke(DbsContainer.Selector.Default)
            .chartDataDao()
            .findBySessionIds(sessionIds) as List<ChartData>)
            .associate { chartData ->
                chartData.sleepSessionId to chartData.phases
                    // Closing awake phase at 1.0 gives the last phase its end position
                    .plus(CodablePhase(1.0f, PhaseType.awake))
                    .zipWithNext()
                    .mapNotNull { (startPhase, endPhase) ->
                        if (startPhase.type == PhaseType.inactiveAwake || startPhase.type == PhaseType.awake) {
                            FloatRange(startPhase.position, endPhase.position)
                        } else {
                            null
                        }
                    }
                    .filterNotNull()
            }
    }
}
