package app.core

import app.chart.ChartComponents
import app.chart.ChartLabel
import app.chart.ChartSegments
import app.chart.FixedItemsProvider
import app.chart.SleepPhasesChartData
import app.date.TimeFormatter
import app.date.YearMonthDay
import app.flow.RecordLoader
import app.flow.SleepSessionRepository
import app.math.lerpFloat
import app.prirovel.PersonalGoalRepository
import app.resources.ResourceProvider
import app.scope.AppScope
import app.settings.SettingsStore
import app.settings.SleepSoundSource
import app.sleep.SleepSessionsInfo
import app.sleep.chartrender.ProgressDataMapper
import app.time.format.TimeTextFormatter
import app.time.offsetTime
import app.util4.mapToSet
import com.dorbenor.app.R
import com.dorbenor.app.ui.log.personalisation.PersonalGoalConfigType
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import sessionlog.SleepDateItem
import sessionlog.SleepLogItem
import sessionlog.SleepSessionItem

class SleepLogDataSource(
    val sessionDataProxy: SleepSessionRepository,
    val renleFenDataProxy: RecordLoader,
    val dateTimeUtils: TimeFormatter,
    val statsTextFormatter: TimeTextFormatter,
    val getDataForLogDayUseCase: LogDayDataUseCase,
    val personalisationRepository: PersonalGoalRepository,
    val resources: ResourceProvider,
    val settings: SleepSoundSource
) : ProgressDataMapper {

    /** Cached result of [SleepSessionRepository.getRealSession], loaded once and reused */
    var cachedLatestEntry: SleepSessionsInfo? = null

    /**
     * This prefetch may not finish before the first getLatestSession call, in which case the
     * repository is queried twice.
     */
    init {
        AppScope.scope.launch(Dispatchers.IO) {
            cachedLatestEntry = sessionDataProxy.getRealSession()
        }
    }

    /**
     * Once set, the cache is never reset in this class, so sessions added later don't change the
     * value returned.
     */
    suspend fun getLatestSession(): SleepSessionsInfo {
        return cachedLatestEntry
            ?: sessionDataProxy.getRealSession().apply { cachedLatestEntry = this }
    }

    /**
     * Strict comparison: a latest session at exactly timestamp counts as not before it.
     */
    suspend fun isLatestBefore(timestamp: Long): Boolean {
        return getLatestSession().timestamp < timestamp
    }

    /**
     * @param timestamp Session timestamps are sorted by adjusted day in descending order. We return sessions
     * before [timestamp] (at most 50 sessions if there are more).
     * @return List of [SleepDateItem] and [SleepSessionItem] sorted by adjusted day from newest to oldest. When
     * [timestamp] is [Long.MAX_VALUE], group stats are also computed for the items.
     * @param lastDisplayedAdjustedDay: [SleepDateItem]s are displayed for the first session of each month.
     * Pass the last adjusted day we've already shown a [SleepDateItem] for.
     * Since we load sessions in batches we need to make sure we preserve these entries between batches.
     */
    suspend fun buildLogItems(timestamp: Long, lastDisplayedAdjustedDay: Int): List<SleepLogItem> {
        // The newest session is not older than timestamp, so there is nothing to page in.
        if (!isLatestBefore(timestamp)) {
            return emptyList()
        }

        val sessions = sessionDataProxy.getSessionsPage(timestamp, true, 50)
        val keys = sessions.mapToSet { it.sessionKey }
        val sessionIdToNotes = renleFenDataProxy.loadRecords(keys)
            .associate {
                it.sessionId to it.notes.map { note -> note.sleepNoteIcon }
            }


        val chartDataList = getDataForLogDayUseCase.loadChartsForSessions(sessions)

        val sessionItems = sessions.map {
            YearMonthDay.from(it.adjustedYmd)
            // Drop the day part so that sessions are grouped by month
            val position = it.adjustedYmd / 100 * 100
            val dateText = dateTimeUtils.monthDayFormat.format(it.interval).let { text ->
                if ((settings as SettingsStore).shouldShowSessionIds()) {
                    it.sleepSessionId.toString() + " | " + text
                } else {
                    text
                }
            }

            val durationText = statsTextFormatter.formatDurationOrDash(it.durationSeconds)

            val rating = it.sleepRating
            val progressData = ProgressDataMapper.summarize(listOf(it)).toProgressData(
                PersonalGoalRepository.configFor(PersonalGoalConfigType.SLEEP_DURATION).tiers[personalisationRepository.readTier(PersonalGoalConfigType.SLEEP_DURATION).index]
            )
            // Sessions without loaded chart data fall back to Empty. Axis labels mark the start
            // and end times, both shifted by the session's utcOffset.
            val chartData = chartDataList[it.sleepSessionId]?.let { data ->
                SleepPhasesChartData(
                    canvasData = data.phasesCanvasData,
                    highlightedPhases = emptyMap(),
                    isDimmed = it.isIncomplete,
                    dimReason = "",
                    particles = emptyList(),
                    chartComponents = ChartComponents(
                        xAxis = FixedItemsProvider(
                            items = listOf(
                                ChartLabel(statsTextFormatter.formatDateTimeDefault(offsetTime(it.utcOffset, it.referenceDate)), 0f),
                                ChartLabel(statsTextFormatter.formatDateTimeDefault(offsetTime(it.utcOffset, it.endMillis)), 1f)
                            ),
                            segments = ChartSegments.ZeroPadding
                        )
                    )
                )
            } ?: SleepPhasesChartData.Empty
            // A session with no notes gets an empty list, never null.
            val renleFen = sessionIdToNotes[it.sleepSessionId]?.toImmutableList() ?: persistentListOf()

            SleepSessionItem(
                sleepSession = it,
                position = position,
                sessionDate = dateText,
                sessionDuration = durationText,
                rating = rating,
                sleepProgressData = progressData,
                chartData = chartData,
                renleFen = renleFen
            )
        }
            .sortedWith(compareByDescending { it.sleepSession.adjustedYmd })

        val logItems = mutableListOf<SleepLogItem>()
        // Compared against month positions, so callers must pass a value in that same form. A
        // batch that continues the previous batch's month then gets no repeated header. Headers
        // are correct only because items are sorted newest first.
        var currentDay = lastDisplayedAdjustedDay
        sessionItems.forEach {
            if (currentDay != it.position) {
                currentDay = it.position
                // Add a date header when the month changes
                logItems.add(SleepDateItem(currentDay, dateTimeUtils.monthYear.format(it.sleepSession.interval)))
            }
            logItems.add(it)
        }

        // Group stats are computed only for the first page, which is requested with
        // Long.MAX_VALUE.
        if (timestamp == Long.MAX_VALUE) {
            computeGroupStats(logItems)
        }

        return logItems
    }

    fun computeGroupStats(items: List<SleepLogItem>) {
        if (items.isEmpty()) return

        val itemsBySpanCount = items.groupBy { it.spanCount }


        // Distinct adjustedYmd values are counted, so two sessions on one day count as one night.
        val uniquePositionsPerSpan = itemsBySpanCount.mapValues { (_, items) ->
            items.filterIsInstance<SleepSessionItem>()
                .distinctBy { it.sleepSession.adjustedYmd }.size
        }

        // groupBy never yields an empty group, so maxOf always has an element. Non-session items
        // count as 0.0.
        val maxDurationPerSpan = itemsBySpanCount.mapValues { (_, items) ->
            items.maxOf { (it as? SleepSessionItem)?.efficiency ?: 0.0 }
        }

        // Items are annotated in place through their note and alpha fields.
        items.forEach { item ->
            when (item) {
                is SleepDateItem -> {
                    val count = uniquePositionsPerSpan.getValue(item.days)
                    item.note = resources.getString(R.plurals._0025d_NIGHTS, count, count)
                }

                is SleepSessionItem -> {
                    val maxDuration = maxDurationPerSpan.getValue(item.position)
                    // A maximum of zero gives full alpha instead of dividing by zero.
                    val alpha = if (maxDuration == 0.0) 1.0 else item.sleepSession.durationSeconds / maxDuration
                    item.alpha = lerpFloat(0.5f, 1f, alpha.toFloat())
                }
            }
        }
    }
}
