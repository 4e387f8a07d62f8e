package app.util.coroutine

import app.chartmodel.ChartData
import app.chartmodel.CodableChartLabel
import app.chartmodel.CodablePhase
import app.database.ChartDataDao
import app.json.JsonFactory
import charts.serial.ChartSegment
import charts.serial.CodableMicroAwakening
import charts.serial.CodableMicroAwakeningSerializer
import com.dorbenor.app.model.database.AppDatabase
import kotlinx.serialization.builtins.ListSerializer
import app.database.ChartData as ChartDataEntity

/**
 * The chart data of each sleep session: stored as JSON columns of the ChartData table, read back
 * as the chart model.
 */
class BedtimeRepository(
    val database: AppDatabase,
    private val jsonBridge: JsonFactory,
) {
    private val chartDataDao: ChartDataDao get() = database.chartDataDao()

    /** Stores [chartData] as the chart of the session [sleepSessionId]. */
    @Suppress("UNCHECKED_CAST")
    suspend fun saveChartData(sleepSessionId: Long, chartData: ChartData) {
        val json = jsonBridge.json
        chartDataDao.insert(
            ChartDataEntity(
                sleepSessionId = sleepSessionId,
                curveData = json.encodeToString(ListSerializer(ChartSegment.serializer()), chartData.curveTypes as List<ChartSegment>),
                dateData = json.encodeToString(ListSerializer(CodableChartLabel.serializer()), chartData.dataLabels as List<CodableChartLabel>),
                phaseData = json.encodeToString(ListSerializer(CodablePhase.serializer()), chartData.phases as List<CodablePhase>),
                microAwakeningsData = json.encodeToString(
                    ListSerializer(CodableMicroAwakeningSerializer),
                    chartData.microAwakenings as List<CodableMicroAwakening>
                ),
                chartDataId = 0L,
            )
        )
    }

    /** The stored chart of the session [sleepSessionId], or null when none is stored. */
    @Suppress("UNCHECKED_CAST")
    suspend fun getChartData(sleepSessionId: Long): ChartDataEntity? =
        (chartDataDao.findBySessionIds(listOf(sleepSessionId)) as List<ChartDataEntity>).firstOrNull()
}
