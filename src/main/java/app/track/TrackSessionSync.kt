/*
 * Rebuilds the cached session UI model in the track view model's loaded state for one session and,
 * before loading finishes, for its direct neighbours in the session list. Each rebuilt model goes
 * into stats, keyed by session id. It gets stage charts for the selected target only once the
 * state is loaded, and it replaces the selection when that session is the selected one.
 */
package app.track

import app.database.SleepSession

class TrackSessionSync(private val repository: TrackViewModel, private val session: SleepSession, private val force: Boolean) {
    suspend fun invoke() {
        // While the state is not loaded yet, the sessions right next to this one are refreshed as well
        val range = if (!repository.getLoadedState().isLoaded()) 1 else 0
        // The model is rebuilt when forced, when none is cached yet, or whenever the state is
        // loaded; otherwise the cached model stays.
        if (force || !repository.getLoadedState().stats.containsKey(this.session.sleepSessionId) || repository.getLoadedState().isLoaded()) {
            // Forcing reads the stored session afresh by id but keeps the merge state and update
            // time from the passed session.
            val session = if (this.force) {
                repository.repository.getSessionOrThrow(this.session.sleepSessionId).apply {
                    this.mergeSessionState = this@TrackSessionSync.session.mergeSessionState
                    this.sessionUpdateTime = this@TrackSessionSync.session.sessionUpdateTime
                }
            } else {
                this.session
            }
            val sessionUiModelRegular = repository.statsUseCase.toSessionUiModel(session)
            // A null UI model leaves both stats and the selection unchanged.
            if (sessionUiModelRegular != null) {
                var uiModel = sessionUiModelRegular
                if (repository.getLoadedState().isLoaded()) {
                    uiModel = sessionUiModelRegular.copy(ralvoNexData = repository.sleepChartLoader.buildStageCharts(
                        this.session.sleepSessionId, repository.getLoadedState().selectedTarget.value))
                }
                repository.getLoadedState().stats.put(session.sleepSessionId, uiModel)
                val selectedSession = repository.getLoadedState().selectedSession()
                // Reselecting hands the selection the same session object that was just used to
                // build the model.
                if (selectedSession != null && selectedSession.sleepSessionId == session.sleepSessionId) {
                    repository.getLoadedState().select(session)
                }
            }
        }
        // Neighbours are found by the passed session's position, and getOrNull yields null past
        // either end, so the first session has no previous neighbour.
        val index = repository.getLoadedState().sessionList().indexOf(this.session)
        for (offset in -range..range) {
            if (offset == 0) {
                continue
            }
            val neighbor = repository.getLoadedState().sessionList().sessions.getOrNull(index + offset)
            // A neighbour is refreshed only when it is missing from stats or the state is loaded;
            // it is never forced or refetched.
            if (neighbor != null && (!repository.getLoadedState().stats.containsKey(neighbor.sleepSessionId) || repository.getLoadedState().isLoaded())) {
                val neighborUiModel = repository.statsUseCase.toSessionUiModel(neighbor)
                if (neighborUiModel != null) {
                    var uiModel = neighborUiModel
                    if (repository.getLoadedState().isLoaded()) {
                        uiModel = neighborUiModel.copy(ralvoNexData = repository.sleepChartLoader.buildStageCharts(
                            neighbor.sleepSessionId, repository.getLoadedState().selectedTarget.value))
                    }
                    repository.getLoadedState().stats.put(neighbor.sleepSessionId, uiModel)
                    val selectedSession = repository.getLoadedState().selectedSession()
                    if (selectedSession != null && selectedSession.sleepSessionId == neighbor.sleepSessionId) {
                        repository.getLoadedState().select(neighbor)
                    }
                }
            }
        }
    }
}
