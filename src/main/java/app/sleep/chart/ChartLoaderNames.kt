package app.sleep.chart

import app.database.SleepSession
import app.model.sleepanalyzer.SensorSnapshot
import app.model.sleepanalyzer.SleepStageSegmentWrapper
import app.ralvonex.ChartModelType
import app.ralvonex.RalvoNexModel
import app.ralvonex.RalvoNexModels
import app.ralvonex.RalvoNexType
import app.repository.SnoozeRepository
import app.signal.PriraLorProcessor
import app.style.SelectionTarget
import com.dorbenor.app.debug.model.ChartType
import com.dorbenor.app.debug.model.SegmentType

/*
 * The names under which SleepChartLoader reads the selection, the recordings, the evaluator and the
 * chart kinds.
 */

/** The segment types that the selection shows, in order. */
internal val SelectionTarget.segments: List<SegmentType> get() = kinds.toList()

internal val SelectionTarget.awakeScale: Float get() = scale

/** The recordings of a session are stored under the session's id. */
internal val SleepSession.recordingSessionId: Long get() = sleepSessionId

internal suspend fun SnoozeRepository.getRecordings(sleepSessionId: Long) =
    appDatabase.sessionNoteDao().getRecordingsForSession(sleepSessionId)

/** The analysed segments of one session. */
internal class EvaluatedSegments(val segments: List<SleepStageSegmentWrapper>)

/** Runs the segment analysis of [session] over [samples] and hands back its analysed segments. */
internal fun PriraLorProcessor.process(session: SleepSession, samples: List<SensorSnapshot>): EvaluatedSegments {
    processSegments(session, ArrayList(samples))
    return EvaluatedSegments(analysedSegments(session))
}

/** The sample that an analysed segment of SleepSessionSegments.chartSegments wraps. */
internal val Any?.segment: SensorSnapshot get() = (this as SleepStageSegmentWrapper).sleepStageSegmentable

/** A chart kind's value of an analysed segment: the segment's smoothed motion value. */
internal fun RalvoNexType.scale(): (Any?) -> Float = { (it as SleepStageSegmentWrapper).smoothedValue }

/** The range that a chart kind's values are drawn in. */
internal fun RalvoNexType.range(): ClosedFloatingPointRange<Float> = -1f..1f

/** How a chart kind is drawn: the chart type of the same position. */
internal fun RalvoNexType.type(): ChartType = ChartType.entries[ordinal]

/**
 * The debug charts of buildStageCharts, one per segment type and chart kind; the selection holds one
 * chart kind per segment type, so each segment keeps that one chart.
 */
internal fun RalvoNexModels(chartModels: Map<ChartModelType, Map<RalvoNexType, RalvoNexModel>>): RalvoNexModels {
    val chosen: Map<ChartModelType, RalvoNexModel> = chartModels.mapValues { it.value.values.first() }
    return RalvoNexModels(chosen)
}
