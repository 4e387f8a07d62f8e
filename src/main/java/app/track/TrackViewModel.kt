/*
 * Drives the track screen. Each value on reloadEvents runs loadSessionData on the IO dispatcher.
 * That method picks the session to show and builds the loaded state on the first pass, or updates
 * it in place after that. It then calls reloadSession, which processes the session and, on
 * success, emits another reload. Click callbacks from the screen either change bottom-sheet and
 * detail state on the loaded state, or post navigation events through debounceHelper. Most of
 * these methods call getLoadedState, so they need a first load to have finished.
 */
package app.track

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorbenor.app.analytics.AnalyticsEvents.SessionTracking.SleepSessionEvent
import com.dorbenor.app.ui.track.TrackUiState
import events.SingleLiveEvent as Debouncer
import app.sleep.chart.SleepChartLoader as GetRalvoNexDataUseCase
import jobs.JobLauncher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.flow2.SleepController as LifecycleProvider
import app.log.ui.LogViewModel as LogCommonStateRepository
import analytics2.AnalyticsTracker as Analytics
import app.database.SleepSession
import app.data.SleepNoteRepository as SleepNotesRepository
import app.prirovel.PersonalGoalRepository as PersonalisationRepository
import app.settings.SleepSoundSource as Settings
import app.sleep3.SleepSessionProcessor
import app.style.SelectionTarget
import app.theme2.PriraLorChart
import app.tortavio.UpgradeFromOrigin
import app.ui.util.IntentLauncher as RateIntentHelper
import app.alarm4.NightViewModel as AppStateRepository
import app.alarm4.DreamEntryRepository as DailyGoalRepository
import app.alarm4.PelleRexRepository
import app.alarm4.PremiumStateManager as PremiumRepository
import app.resources.ResourceProvider as AppResources
import app.flow.SleepSessionRepository
import time.Clock2 as AppClock
import app.core.EmptyHolder as RedeemFreeSounds
import app.core.SystemLogExporter as SendFeedback
import app.core.SleepSummaryUseCase as StatsUseCase
import app.track.TrackScreenState as TrackScreenLoaded
import app.track.TrackStateHolder as TrackScreenState

class TrackViewModel(
        private val useLatestSession: Boolean,
        val statsUseCase: StatsUseCase,
        private val logCommonStateRepository: LogCommonStateRepository,
        val personalisationRepository: PersonalisationRepository,
        val sleepSessionRepository: SleepSessionRepository,
        private val appStateRepository: AppStateRepository,
        val getRalvoNexDataUseCase: GetRalvoNexDataUseCase,
        redeemFreeSounds: RedeemFreeSounds,
        val renleFenRepository: SleepNotesRepository,
        private val pelleRexRepository: PelleRexRepository,
        private val dailyGoalRepository: DailyGoalRepository,
        val rateIntentHelper: RateIntentHelper,
        private val sleepSessionProcessor: SleepSessionProcessor,
        val sendFeedback: SendFeedback,
        private val analytics: Analytics,
        private val resources: AppResources,
        private val premiumRepository: PremiumRepository,
        private val lifecycleProvider: LifecycleProvider,
        val settings: Settings,
) : ViewModel(), TrackScreenContract {
    /**
     * Copied into the loaded state only when that state is first built, so later changes here do
     * not reach an existing state.
     */
    var isExpanded: Boolean = false

    /**
     * Starts as TrackScreenLoading and is replaced by a loaded state once, in loadSessionData.
     */
    private val uiState = mutableStateOf<TrackScreenState>(TrackScreenLoading)
    /**
     * Set to false while reloadSession is processing a session, and set back to true in its
     * finally block.
     */
    var isReady = true
        private set

    val resultListener = JobLauncher()

    fun getUiState(): TrackScreenState = uiState.value
    /**
     * Throws IllegalArgumentException until the first loadSessionData has published a loaded
     * state.
     */
    fun getLoadedState(): TrackScreenLoaded = requireNotNull(getUiState() as? TrackScreenLoaded)

    /**
     * The initial value makes the collector in init run one load at start-up. Later emits carry a
     * new timestamp, so StateFlow never treats them as equal to the old value and drops them.
     */
    val reloadEvents = MutableStateFlow(0L to TrackUiState.ReloadType.Full)
    val debounceHelper = Debouncer<Any>()

    init {
        viewModelScope.launch(Dispatchers.IO) {
            reloadEvents.collect { loadSessionData() }
        }
        viewModelScope.launch(Dispatchers.IO) {
            // Before the first load the safe cast yields null and the value is dropped, which is
            // why loadSessionData seeds showStatus from flow.value.
            logCommonStateRepository.needToSyncLog.flow.collect { value ->
                (getUiState() as? TrackScreenLoaded)?.showStatus?.value = value
            }
        }
    }

    /**
     * Picks the session to show (the last remembered one, else the next newer one, else the latest),
     * publishes the loaded state and starts processing of that session.
     */
    suspend fun loadSessionData() {
        // Uses lastSyncTime unless it is -1, else the currently selected session's id, else -1.
        val loadFirstTime: Long = logCommonStateRepository.lastSyncTime.takeIf { it != -1L }
                ?: (getUiState() as? TrackScreenLoaded)?.getSelectedSession()?.sleepSessionId
                ?: -1
        val data = statsUseCase.loadSummary()
        val sessionIdx = data.sessions.indexOfLast { it.sleepSessionId == loadFirstTime }
        // Example with ids 10, 20, 30. A wanted id of 15 is not found (index -1, getOrNull gives
        // null), so the first newer session, 20, is used. A wanted id of -1 skips that search and
        // takes the last session, 30. An empty list gives null.
        val existingSession = data.sessions.getOrNull(sessionIdx)
                ?: data.sessions.takeIf { loadFirstTime != -1L }?.firstOrNull { it.sleepSessionId > loadFirstTime }
                ?: data.sessions.lastOrNull()
        // Only when useLatestSession is set does the chosen session also become the initial edited
        // session.
        val editedSessionInfo = if (useLatestSession) existingSession else null
        val example = data.sessions.firstOrNull()
        // Read from the first session only; it is false when there are no sessions.
        val data_is_demo = example?.isDemoData==true
        if (getUiState() !is TrackScreenLoaded) {
            uiState.value = TrackScreenLoaded(
                    isNextEnabled = data_is_demo,
                    screenStats = data,
                    initialSession = existingSession,
                    initialSleepSession = editedSessionInfo
            ).apply {
                isExpanded.value = this@TrackViewModel.isExpanded
                showStatus.value = logCommonStateRepository.needToSyncLog.flow.value
                isLoaded.value = premiumRepository.isPremiumActive()
                selectionTarget.value = logCommonStateRepository.selectionTarget
                // The rating prompt shows once the session count reaches the threshold from
                // settings.
                ratingState.value =
                        if (data.sessions.size >= settings.sessionsForNextRatingPrompt) TrackUiState.AppRatingState.Main
                        else TrackUiState.AppRatingState.None
            }
        } else {
            getLoadedState().run {
                synchronized(dayStatsCache) {
                    // The chosen session's cached stats are read before the cache is cleared, so
                    // only that entry survives the refill. All this happens under the map's lock.
                    val list = cachedDayStats(existingSession)
                    this.isDemoData.value=data_is_demo
                    dayStatsCache.clear()
                    if (existingSession != null && list != null) dayStatsCache[existingSession.sleepSessionId] = list
                    selectSession(existingSession)
                    sessions.value = data
                }
            }
        }

        // Every load that picks a session also forces that session to be processed again.
        existingSession?.let { reloadSession(it, true) }
    }

    fun reloadSession(session: SleepSession, force: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            isReady = false
            val sleepSessionId: SleepSession? = try {
                // runCatching turns any failure, including cancellation, into null. The analytics
                // event and a one-second delay come before processing.
                runCatching {
                    analytics.logSleepSession(SleepSessionEvent.Merge, null)
                    delay(1000)
                    sleepSessionProcessor.processSession(session, force)
                }.getOrNull()
            } finally {
                isReady = true
            }
            // The variable holds the processed session, not an id. The processed session's id is
            // remembered only if it is still selected, and the old value is kept when processing
            // failed.
            if (getLoadedState().getSelectedSession() == session) logCommonStateRepository.lastSyncTime = sleepSessionId?.sleepSessionId
                    ?: logCommonStateRepository.lastSyncTime
            // A successful run requests a new full reload, which feeds back into loadSessionData.
            if (sleepSessionId != null) reloadEvents.emit(AppClock.currentTimeMillis() to TrackUiState.ReloadType.Full)
        }
    }

    override fun onCleared() {
        // Restores the status bar, which setBottomSheet hides while a sheet is open.
        appStateRepository.setStatusBarVisible(true)
    }

    fun setStatsDetailItem(item: TrackUiState.StatsDetailItem) {
        val state = getLoadedState()
        // Choosing the current item again clears it.
        state.statsDetailItem.value = if (state.statsDetailItem.value == item) null else item
        with(resultListener) {
            // Reloads the data under the StatsDetailItem key of resultListener.
            launchReplacing("StatsDetailItem") {
                loadSessionData()
            }
        }
    }

    fun setBottomSheet(value: TrackUiState.BottomSheet) = getLoadedState().run {
        bottomSheet.value=value
        // The status bar is visible only when no sheet is open. Closing the sheet also clears the
        // detail item.
        appStateRepository.setStatusBarVisible(value==TrackUiState.BottomSheet.None)
        if(value==TrackUiState.BottomSheet.None) statsDetailItem.value=null
    }

    // What the track screen's composables report (ContentRequest).
    override fun onPhaseChartClicked() = setBottomSheet(TrackUiState.BottomSheet.PhaseDetail)

    override fun onPhaseChartHeaderClicked() = setBottomSheet(TrackUiState.BottomSheet.IconsDescription)

    override fun onPhaseChartLegendClicked() = setBottomSheet(TrackUiState.BottomSheet.PhaseDetail)

    /** The locked chart's upgrade button: the fragment opens the upgrade sheet. */
    override fun onUpgradeClicked() = debounceHelper.post(UpgradeFromOrigin(PriraLorChart.INSTANCE))

    /**
     * The score opens the Sleep detail, and its details button opens TimeInBed.
     */
    override fun onScoreClicked() = onStatsDetailClicked(TrackUiState.StatsDetailItem.Sleep)

    override fun onScoreDetailsClicked() = onStatsDetailClicked(TrackUiState.StatsDetailItem.TimeInBed)

    /**
     * The detail item is set before the sheet opens, so the sheet finds it already chosen.
     */
    override fun onStatsDetailClicked(item: TrackUiState.StatsDetailItem) {
        setStatsDetailItem(item)
        setBottomSheet(TrackUiState.BottomSheet.StatsDetail)
    }

    override fun onBottomSheetClose() = setBottomSheet(TrackUiState.BottomSheet.None)

    override fun onDebugGridSelectionChanged(selection: SelectionTarget) {
        getLoadedState().selectionTarget.value = selection
    }

    /** Builds the day stats of a session shown on the screen (and, before the first load, its neighbours). */
    override fun onSessionShown(session: SleepSession) {
        // Runs on the IO dispatcher, outside the cache lock used in loadSessionData.
        viewModelScope.launch(Dispatchers.IO) { TrackSessionSync(this@TrackViewModel, session, false).invoke() }
    }

    /** The options sheet opens for the selected session, but never for demo data. */
    override fun onMenuClicked() {
        // Nothing is posted when no session is selected.
        getLoadedState().getSelectedSession()?.takeUnless { it.isDemoData }?.let { debounceHelper.post(ContextMenu(it)) }
    }

    /** The fragment opens the sleep rating sheet (from a button: from_button_click). */
    override fun onSleepRatingClicked() {
        getLoadedState().getSelectedSession()?.takeUnless { it.isDemoData }?.let { debounceHelper.post(ShowRatingBottomSheet(it.sleepSessionId)) }
    }

    /** The fragment opens the notes sheet of the session. */
    override fun onAddNoteClicked() {
        getLoadedState().getSelectedSession()?.takeUnless { it.isDemoData }?.let { debounceHelper.post(RenleFen(it.sleepSessionId)) }
    }

    /** The fragment opens the daily goal list. */
    override fun onDailyGoalClicked(dailyGoalId: Long?, sleepSessionId: Long) = debounceHelper.post(DailyGoal(dailyGoalId, sleepSessionId))

    /**
     * Unlike the menu, rating and note callbacks, this posts without checking for demo data.
     */
    override fun onJournalClicked(sleepSessionId: Long) = debounceHelper.post(PelleRexList(sleepSessionId))

}
