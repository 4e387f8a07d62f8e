package app.track

import app.database.SleepSession
import app.log.ui.LogViewModel
import app.logview.SleepSessionPager
import app.settings.SettingsStore
import app.settings.SleepSoundSource
import app.style.SelectionTarget
import kotlinx.coroutines.flow.StateFlow

/*
 * The names under which the track screen's view model, its session sync and its composables read
 * the log's shared state, the settings and the loaded state.
 */

/** The state before the first load, under the name the composables match. */
internal typealias TrackLoading = TrackScreenLoading

/** A shared flag as the track screen reads it. */
class SharedFlag(val flow: StateFlow<Boolean>)

/** The log's pending work, shown as the track screen's status: the log's loading state. */
internal val LogViewModel.needToSyncLog: SharedFlag get() = SharedFlag(premiumLoading)

/** The debug chart selection that the log screens keep. */
internal val LogViewModel.selectionTarget: SelectionTarget get() = widgetsFlow.value

/** Sessions recorded before the app rating card is offered. */
internal val SleepSoundSource.sessionsForNextRatingPrompt: Int get() = (this as SettingsStore).sessionsForNextRatingPrompt

internal val TrackViewModel.repository get() = sleepSessionRepository

/** The loaded state, under the name that the app rating card's callback (CallbackAdapter) reads. */
internal fun TrackViewModel.trackState(): TrackScreenState = getLoadedState()

internal val TrackViewModel.sleepChartLoader get() = getRalvoNexDataUseCase

/** The built day stats by session id. */
internal val TrackScreenState.stats get() = sessionSummaries

/** Debug charts are added to the day stats once chosen. */
internal fun TrackScreenState.isLoaded(): Boolean = isDebugGridVisible

internal val TrackScreenState.selectedTarget get() = selectionTarget

internal fun TrackScreenState.selectedSession(): SleepSession? = getSelectedSession()

internal fun TrackScreenState.select(session: SleepSession?) = setSelectedSession(session)

internal fun TrackScreenState.sessionList(): SleepSessionPager = getScreenStats()

/** The position of a session in the pager's list, -1 if absent. */
internal fun SleepSessionPager.indexOf(session: SleepSession): Int = sessions.indexOf(session)
