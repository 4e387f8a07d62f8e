package app.track

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import app.logview.SleepSessionPager
import app.database.SleepSession
import app.state.onTrackStateCreated
import app.style.SelectionTarget
import com.dorbenor.app.ui.track.TrackUiState
import com.dorbenor.ui.chart.PriraLorChartPhase
import kotlinx.collections.immutable.persistentListOf

class TrackScreenState(
    isNextEnabled: Boolean,
    screenStats: SleepSessionPager,
    initialSession: SleepSession?,
    initialSleepSession: SleepSession?
) : TrackStateHolder() {
    /**
     * This property holds initialSleepSession. In the initializers below, initialSession names the
     * constructor parameter, which shadows this property.
     */
    val initialSession = mutableStateOf(initialSleepSession)
    val initialNextEnabled = mutableStateOf(isNextEnabled)
    val screenStatsState = mutableStateOf(screenStats)
    val selectedSessionState = mutableStateOf(initialSession)
    val loadedSummary = mutableStateOf<Long?>(null)
    val bottomSheet = mutableStateOf<TrackUiState.BottomSheet>(TrackUiState.BottomSheet.None)
    val flowState = mutableIntStateOf(0)
    val reloadType = mutableStateOf<Int?>(null)
    val appRatingState = mutableStateOf<TrackUiState.AppRatingState>(TrackUiState.AppRatingState.None)
    val canGoBack = mutableStateOf(true)
    val ratingPromptShownState = mutableStateOf(false)
    val selectionTarget = mutableStateOf(SelectionTarget())
    val sessionSummaries = mutableStateMapOf<Long?, SessionDayStats>()
    /**
     * Reads initialNextEnabled, so this value follows later updates.
     */
    val nextEnabledState = derivedStateOf { initialNextEnabled.value }
    /**
     * With no initial session, selection starts at the last session and the last week. An empty
     * list gives -1.
     */
    val sessionIndex = if (initialSession != null) screenStats.indexOfSession(initialSession) else screenStats.sessions.lastIndex
    val weekIndex = if (initialSession != null) screenStats.indexOfWeek(initialSession) else screenStats.firstDatesOfWeeks.lastIndex
    val weekItemStore = CountingItemProvider(this, weekIndex, 1)
    val sessionItemStore = CountingItemProvider(this, sessionIndex, 0)
    val phases = persistentListOf(
        PriraLorChartPhase.Awake,
        PriraLorChartPhase.Rem,
        PriraLorChartPhase.Core,
        PriraLorChartPhase.Deep,
        null
    )

    init {
        // Kotlin runs initializers in declaration order, so every property above is already set
        // when this runs.
        onTrackStateCreated()
    }

    fun isRatingPromptShown(): Boolean {
        return ratingPromptShownState.value
    }

    fun isNextEnabled(): Boolean {
        return nextEnabledState.value
    }

    fun getScreenStats(): SleepSessionPager {
        return screenStatsState.value
    }

    fun getSelectedSession(): SleepSession? {
        return selectedSessionState.value
    }

    fun getSessionSummary(session: SleepSession?): SessionDayStats? {
        // A null session returns null without a lookup. Summaries are keyed by the nullable
        // sleepSessionId.
        return if (session != null) sessionSummaries[session.sleepSessionId] else null
    }

    fun setSelectedSession(other: SleepSession?) {
        selectedSessionState.value = other
    }

    // The names under which TrackViewModel reads and writes this state.
    val isExpanded = mutableStateOf(false)
    val showStatus = mutableStateOf(false)
    val statsDetailItem = mutableStateOf<TrackUiState.StatsDetailItem?>(null)
    val ratingState get() = appRatingState
    val appRating get() = appRatingState
    val dayStatsCache get() = sessionSummaries
    val isDemoData get() = initialNextEnabled
    val sessions get() = screenStatsState

    fun cachedDayStats(session: SleepSession?): SessionDayStats? = getSessionSummary(session)

    fun selectSession(other: SleepSession?) = setSelectedSession(other)

    // The names under which the track screen's composables read this state.
    /** The session pager: one page per session. */
    val pagerState: PagerState get() = sessionItemStore

    val sessionCount: Int get() = getScreenStats().sessions.size

    /** Premium: without it the phase chart is locked behind the upgrade overlay. */
    val isLoaded = mutableStateOf(false)

    /** While a session is processed, the loading overlay covers the screen. */
    val isLoading = mutableStateOf(false)

    /** Demo data is shown, not tapped. */
    val isInteractive: Boolean get() = !isNextEnabled()

    /** The debug chart picker shows once debug charts are chosen. */
    val isDebugGridVisible: Boolean get() = selectionTarget.value.charts.isNotEmpty()

    val debugGridSelection get() = selectionTarget

    /** Keeps the session pager on the selected session. */
    suspend fun loadSessions() {
        snapshotFlow { getSelectedSession() }.collect { session ->
            val index = if (session != null) getScreenStats().indexOfSession(session) else -1
            if (index >= 0 && index != pagerState.currentPage) pagerState.scrollToPage(index)
        }
    }

    /** A settled page of the session pager selects its session. */
    suspend fun collectEvents(eventHandler: ContentRequest) {
        snapshotFlow { pagerState.settledPage }.collect { page ->
            getScreenStats().sessions.getOrNull(page)?.let { if (it != getSelectedSession()) setSelectedSession(it) }
        }
    }

    /** Each selected session has its day stats built, then the caller hears of it. */
    suspend fun observeCurrentSession(eventHandler: ContentRequest, onCurrentSessionChange: () -> Unit) {
        snapshotFlow { getSelectedSession() }.collect { session ->
            if (session != null) eventHandler.onSessionShown(session)
            onCurrentSessionChange()
        }
    }

    /** The details pager follows the selected session. */
    suspend fun syncSessionPager(detailsPager: PagerState) {
        snapshotFlow { getSelectedSession() }.collect { session ->
            val index = if (session != null) getScreenStats().indexOfSession(session) else -1
            if (index >= 0 && index < detailsPager.pageCount) detailsPager.scrollToPage(index)
        }
    }
}
