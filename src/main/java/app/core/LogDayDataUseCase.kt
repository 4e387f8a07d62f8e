/*
 * Gathers the Sleep Log screen's data: session lists from the repository, chart data from the
 * mapper, and a phase legend for each session. Chart building turns a session's ChartData into
 * canvas input, decoded annotations cached on that ChartData, and phase percentages with
 * durations. The merge check walks the session list pairwise. It flags a session for a merge
 * prompt when it closely follows its predecessor and the merged span would stay short enough, and
 * it sets these flags on the returned session objects.
 */
package app.core

import app.sleep.chartrender.PriraLorChartBuilder
import app.chartmodel.CodableChartLabel
import com.dorbenor.app.model.MergeSessionState
import com.dorbenor.sleepanalyzer.model.PhaseType
import app.main.screen.SleepTrackingConfig
import debug.DebugFlags
import app.color.AppContainer
import app.database.ChartData
import app.database.SleepSession
import app.time.format.TimeTextFormatter
import app.json.JsonFactory
import app.logging.AppLogger as Logging
import app.flow.SleepSessionMapper
import app.flow.SleepSessionRepository
import kotlinx.serialization.builtins.ListSerializer
import app.settings.SettingsStore
import app.sleep.stats.LegendStats
import app.sleep.stats.PercentTimePair
import time.applyUtcOffset
import time.toEpochMillis

/**
 * Reads all data needed by the Sleep Log screen
 */
class LogDayDataUseCase(
    private val sleepSessionRepository: SleepSessionRepository,
    private val chartDataProxy: SleepSessionMapper,
    private val statsTextFormatter: TimeTextFormatter,
    private val chartDataFactory: PriraLorChartBuilder,
    private val config: SleepTrackingConfig,
) {

    /** The sessions of the log, the active one left out, as the track screen pages them. */
    suspend fun loadSessions(): List<SleepSession> = sleepSessionRepository.getFilteredSessions(includeActive = false)

    /**
     * Builds chart data for a recorded session.
     */
    suspend fun loadSessionChart(session: SleepSession): PhasesChartData =
        buildDayChartData(
            chartData = chartDataProxy.observeSession(session.sleepSessionId),
            session = session,
        )

    /**
     * Builds chart data for multiple sessions at once
     */
    suspend fun loadChartsForSessions(
        sessions: List<SleepSession>
    ): Map<Long, PhasesChartData> {
        // associateBy keeps the last session for each id, and getValue assumes the mapper returns
        // only requested ids, throwing on any other.
        val byId = sessions.associateBy { it.sleepSessionId }
        return chartDataProxy.indexSessionsById(byId.keys)
            .mapValues { (id, chartData) ->
                buildDayChartData(chartData, byId.getValue(id))
            }
    }

    /**
     * Marks sessions that start shortly after the previous one so that merging them can be offered.
     */
    suspend fun mergeShortSessions(): List<SleepSession> {
        // Unlike loadSessions, the active session is included here. Each session is compared with
        // its list predecessor, so the repository's order decides which pairs are checked.
        val sessions = sleepSessionRepository.getFilteredSessions(includeActive = true)
        val maxMergeableGapMs = config.maxSessionGapToManualMerge

        for ((index, currentSession) in sessions.withIndex()) {
            if (index == 0) continue

            val previousSession = sessions[index - 1]
            val gapInSeconds =
                (currentSession.toDateTime().toEpochMillis() -
                        applyUtcOffset(previousSession.utcOffset, previousSession.endMillis).toEpochMillis()) / 1000L

            // Span from the previous session's referenceDate to the current end, both
            // offset-adjusted: the length in seconds the merged session would have.
            val potentialDuration =
                (applyUtcOffset(currentSession.utcOffset, currentSession.endMillis).toEpochMillis() -
                        applyUtcOffset(previousSession.utcOffset, previousSession.referenceDate).toEpochMillis()) / 1000L

            if (DebugFlags.enabled) {
                val logger = Logging.logger
                logger.tag("GetDataForLogDayUseCase")
                // If building the text throws, the exception text is logged instead of failing the
                // check.
                val message = runCatching {
                    "Time between sessions = ${gapInSeconds / 3600f}h, " +
                            "length of Sessions if merged = ${potentialDuration / 3600f}h"
                }.getOrElse { "Unable to execute msg(), $it" }
                logger.debug(message)
            }

            if (gapInSeconds < maxMergeableGapMs) {
                // Sessions the user already declined to merge are never re-flagged, and a flagged
                // session's sessionUpdateTime takes the previous session's end.
                if (
                    potentialDuration < config.maxSessionLengthSeconds &&
                    currentSession.mergeSessionState != MergeSessionState.USER_CHOSE_NOT_TO_MERGE
                ) {
                    currentSession.mergeSessionState = MergeSessionState.SHOW_MERGE_PROMPT
                    currentSession.sessionUpdateTime = previousSession.endMillis
                }
            }
        }

        return sessions
    }

    private fun buildDayChartData(
        chartData: ChartData?,
        session: SleepSession
    ): PhasesChartData {
        val points = chartData?.curvePoints
        // The cast throws if the builder's settings are not a SettingsStore.
        val settings = chartDataFactory.settings as SettingsStore
        val uPlotInputData = chartDataFactory.buildChart(
            chartData = chartData,
            chartType = settings.priraLorChartType,
        )


        // Annotations are decoded from the dateData JSON only once, with labels outside 0..1
        // dropped, and stored in annotationsCache for later calls. No chart data gives null.
        val chartAnnotations = chartData?.let {
            val jsonFactory = AppContainer.current().scope.registry.get(JsonFactory::class, null, null) as JsonFactory
            it.annotationsCache ?: jsonFactory
                .json
                .decodeFromString(ListSerializer(CodableChartLabel.serializer()), it.dateData)
                .filter { l -> l.position in 0f..1f }
                .also { i -> it.annotationsCache = i }
        }


        val phases = chartData?.phases.orEmpty()
        val phasesSize = PhaseType.entries.size
        val sums = FloatArray(phasesSize)
        // Positions are fractions of the session, and each span up to a change is credited to the
        // phase in effect before it, starting awake at 0. Changes to A at 0.2 and to B at 0.7 give
        // awake 0.2 and A 0.5, and B gets the remaining 0.3 below.
        var previous = PhaseType.awake
        var previousX = 0f
        for (phase in phases) {
            sums[previous.ordinal] = sums[previous.ordinal] + (phase.position - previousX)

            previousX = phase.position
            previous = phase.type
        }
        // The time after the last phase change is added to the last phase
        sums[previous.ordinal] = sums[previous.ordinal] + (1 - previousX)

        // Truncating to Int can lose up to one point per phase, so the shortfall goes to the
        // largest entry, the first one on ties. Sums 0.125, 0.375, 0.25, 0.25 give 12, 37, 25, 25,
        // so 37 becomes 38.
        val rawPercents = sums.indices.map { (sums[it] * 100).toInt() }.toMutableList()
        val remaining = 100 - rawPercents.sum()
        if (remaining != 0) {
            val largestIndex = rawPercents.indices.maxBy { rawPercents[it] }
            rawPercents[largestIndex] = rawPercents[largestIndex] + remaining
        }

        val duration = session.durationSeconds

        // Legend entries use ordinals 3, 0, 1, 2 in that order, so they depend on PhaseType's
        // declaration order. Each time is the phase's fraction multiplied by durationSeconds.
        return PhasesChartData(
            sessions = points,
            phasesCanvasData = uPlotInputData,
            annotations = chartAnnotations,
            legendStats = LegendStats(
                PercentTimePair(
                    rawPercents[3],
                    statsTextFormatter.formatDurationOrDash(sums[3] * duration)
                ),
                PercentTimePair(
                    rawPercents[0],
                    statsTextFormatter.formatDurationOrDash(sums[0] * duration)
                ),
                PercentTimePair(
                    rawPercents[1],
                    statsTextFormatter.formatDurationOrDash(sums[1] * duration)
                ),
                PercentTimePair(
                    rawPercents[2],
                    statsTextFormatter.formatDurationOrDash(sums[2] * duration)
                ),
            )
        )
    }
}
