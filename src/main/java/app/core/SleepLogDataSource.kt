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
import app.ui.util2.ViewUtils.Companion.lerpFloat
import app.prirovel.PersonalGoalRepository
import app.resources.ResourceProvider
import app.scope.AppScope
import app.settings.SettingsStore
import app.settings.SleepSoundSource
import app.database.SleepSession as SleepSessionsInfo
import app.logview.SessionStatsAggregator as ProgressDataMapper
import app.sleep.chartrender.toProgressData
import app.time.format.TimeTextFormatter
import la.ChartUtils.dateTimeOf as offsetTime
import app.util4.mapToSet
import com.dorbenor.app.R
import com.dorbenor.app.ui.log.personalisation.PersonalGoalConfigType
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import sessionlog.SleepDateItem
import sessionlog.SessionLogItem as SleepLogItem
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
    suspend fun getLatestSession(): SleepSessionsInfo? {
        return cachedLatestEntry
            ?: sessionDataProxy.getRealSession().apply { cachedLatestEntry = this }
    }

    /**
     * Strict comparison: a latest session at exactly timestamp counts as not before it.
     */
    suspend fun isLatestBefore(timestamp: Long): Boolean {
        // With no dated session of the user's own, the page is loaded (a free user's demo nights).
        return (getLatestSession() ?: return true).sleepSessionId < timestamp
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
        // Only the first page is gated on the newest session; later pages load older sessions.
        if (timestamp == Long.MAX_VALUE && !isLatestBefore(timestamp)) {
            return emptyList()
        }

        val sessions = sessionDataProxy.getSessionsPage(timestamp, true, 50)
        val keys = sessions.mapToSet { it.sleepSessionId }
        val sessionIdToNotes = renleFenDataProxy.loadRecords(keys)
            .associate {
                it.sleepSessionId to it.renleFen.map { note -> note.sleepNoteIcon }
            }


        val chartDataList = getDataForLogDayUseCase.loadChartsForSessions(sessions)

        val sessionItems = sessions.map {
            YearMonthDay(it.adjustedYMD)
            // Drop the day part so that sessions are grouped by month
            val position = it.adjustedYMD / 100 * 100
            val dateText = dateTimeUtils.monthDayFormat.format(it.interval).let { text ->
                if ((settings as SettingsStore).debugIsOverlayVisible) {
                    it.sleepSessionId.toString() + " | " + text
                } else {
                    text
                }
            }

            val durationText = statsTextFormatter.formatDurationOrDash(it.durationSeconds)

            val rating = it.sleepRating
            val progressData = summarize(listOf(it)).toProgressData(
                PersonalGoalRepository.configFor(PersonalGoalConfigType.SLEEP_DURATION).tiers[personalisationRepository.readTier(PersonalGoalConfigType.SLEEP_DURATION).id]
            )
            // Sessions without loaded chart data fall back to Empty. Axis labels mark the start
            // and end times, both shifted by the session's utcOffset.
            val chartData = chartDataList[it.sleepSessionId]?.let { data ->
                SleepPhasesChartData(
                    canvasData = data.phasesCanvasData,
                    phaseDetails = emptyMap(),
                    sessionIncomplete = it.isIncomplete,
                    sessionDuration = "",
                    sessionFlagsIcons = emptyList(),
                    components = ChartComponents(
                        bottomLabels = FixedItemsProvider(
                            items = listOf(
                                ChartLabel(statsTextFormatter.formatDateTimeDefault(offsetTime(it.utcOffset, it.referenceDate)), 0f),
                                ChartLabel(statsTextFormatter.formatDateTimeDefault(offsetTime(it.utcOffset, it.endMillis)), 1f)
                            ),
                            containerPadding = ChartSegments.defaultPadding
                        )
                    )
                )
            } ?: SleepPhasesChartData.Empty
            // A session with no notes gets an empty list, never null.
            val renleFen = sessionIdToNotes[it.sleepSessionId]?.toImmutableList() ?: persistentListOf()

            SleepSessionItem(
                sleepSession = it,
                spanCount = position,
                date = dateText,
                timeInBed = durationText,
                rating = rating,
                durationProgress = progressData,
                phasesChartData = chartData,
                renleFen = renleFen
            )
        }
            .sortedWith(compareByDescending { it.sleepSession.adjustedYMD })

        val logItems = mutableListOf<SleepLogItem>()
        // Compared against month positions, so callers must pass a value in that same form. A
        // batch that continues the previous batch's month then gets no repeated header. Headers
        // are correct only because items are sorted newest first.
        var currentDay = lastDisplayedAdjustedDay
        sessionItems.forEach {
            if (currentDay != it.spanCount) {
                currentDay = it.spanCount
                // Add a date header when the month changes
                logItems.add(SleepDateItem(currentDay, date = dateTimeUtils.monthYear.format(it.sleepSession.interval)))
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
                .distinctBy { it.sleepSession.adjustedYMD }.size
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
                    val count = uniquePositionsPerSpan.getValue(item.spanCount)
                    item.days = resources.getPluralString(arrayOf(count), R.plurals._0025d_NIGHTS, count)
                }

                is SleepSessionItem -> {
                    val maxDuration = maxDurationPerSpan.getValue(item.spanCount)
                    // A maximum of zero gives full alpha instead of dividing by zero.
                    val alpha = if (maxDuration == 0.0) 1.0 else item.sleepSession.durationSeconds / maxDuration
                    item.alpha = lerpFloat(0.5f, 1f, alpha.toFloat())
                }
            }
        }
    }
}
