/*
 * Builds normalised bar-chart models for a sleep session's stage segments. buildStageCharts calls
 * buildChart once for each selected segment that has a chart type. buildChart calls
 * loadSessionData, which fetches the session, rescales it, decodes the recorded samples and runs
 * the stage processor on them. Two plain in-memory maps, shared by every call on the instance, let
 * repeated requests skip this work.
 */
package app.sleep.chart

import app.concurrency.AppDispatchers
import compression.AesCipher as DataEncryptor
import app.ralvonex.ChartBarEntry
import app.ralvonex.RalvoNexModel
import app.ralvonex.RalvoNexModels
import app.ralvonex.RalvoNexType
import app.ralvonex.selection.Selection
import app.json.JsonFactory as JSONStandard
import app.repository.SnoozeRepository
import app.sleep.async.SleepSessionRepo
import app.signal.PriraLorProcessor as SleepEvaluator
import kotlinx.coroutines.withContext

class SleepChartLoader(
        private val sleepStageProcessor: SleepEvaluator,
        private val sleepSessionRepository: SleepSessionRepo,
        private val recordingRepository: SnoozeRepository,
        private val jsonBridge: JSONStandard,
        private val dataEncryptor: DataEncryptor,
) {

    /**
     * Keyed by session id only, so the scale updater passed with a later request for the same id
     * does not change a cached entry.
     */
    private val sessionCache = mutableMapOf<Long, SleepSessionSegments>()
    /**
     * Keyed by session, chart type and awake scale in whole hundredths; entries are never removed.
     */
    private val chartCache = mutableMapOf<RalvoNexKey, RalvoNexModel>()

    suspend fun buildStageCharts(sleepSessionId: Long, selection: Selection): RalvoNexModels {
        // Segments with no chart type in selection.charts are dropped. Each remaining segment maps
        // to a single-entry map from its chart type to the built model. A segment listed twice
        // keeps its last result, because toMap overwrites earlier keys.
        return RalvoNexModels(selection.segments.mapNotNull {
            val model = selection.charts[it]
            it to if (model != null) {
                mapOf(model to buildChart(sleepSessionId, model, selection.awakeScale))
            } else {
                return@mapNotNull null
            }
        }.toMap())
    }

    suspend fun buildChart(
            sleepSessionId: Long,
            chartType: RalvoNexType,
            awakeScale: Float
    ): RalvoNexModel {
        // The scale is truncated to hundredths for the key. For example, 0.756 and 0.759 both give
        // 75 and share one cached model.
        return chartCache.getOrPut(
                RalvoNexKey(
                        sleepSessionId,
                        chartType,
                        (awakeScale * 100).toInt()
                )
        ) {

            val scale = chartType.scale()
            val sessionSegments =
                    loadSessionData(
                            sleepSessionId,
                            SleepScaleUpdater(awakeScale)
                    )

            RalvoNexModel(
                    sessionSegments.chartSegments.filter {
                        // Segments scaled to -100 are left out of the chart
                        scale(it) != -100f
                    }.map {
                        // Width is the segment's share of the whole session's duration. Height is
                        // the scaled value normalised into the chart type's range. For example,
                        // with range 0..4, a value of 3 gives a height of 0.75.
                        ChartBarEntry(
                                it.segment.durationSeconds() / sessionSegments.sleepSession.durationSeconds,
                                (scale(it) - chartType.range().start) / (chartType.range().endInclusive - chartType.range().start)
                        )
                    },
                    chartType.type()
            )
        }
    }

    suspend fun loadSessionData(
            sleepSessionId: Long,
            scaleUpdater: SleepScaleUpdater
    ): SleepSessionSegments {
        sessionCache[sleepSessionId]?.let { return it }

        val session = sleepSessionRepository.getSession(sleepSessionId)
                ?: throw IllegalArgumentException("Missing SleepSession with sleepSessionId:$sleepSessionId")

        // The updater is applied before the stage processor runs, so every chart built from this
        // data reflects the awake scale.
        val sleepSession = scaleUpdater(session)
        sleepSession.isIncomplete = false

        val samples = recordingRepository.getRecordings(sleepSession.recordingSessionId).map {
            it.decodeSegments(jsonBridge, dataEncryptor)
        }.flatten()

        // Only the stage processing is moved to the background dispatcher; the repository and
        // decoding calls run in the caller's context.
        val result = withContext(AppDispatchers.background) {
            sleepStageProcessor.process(sleepSession, samples)
        }
        return SleepSessionSegments(result.segments, sleepSession)
    }
}
