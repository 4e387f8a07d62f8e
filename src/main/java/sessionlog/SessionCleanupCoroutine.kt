package sessionlog

import androidx.lifecycle.viewModelScope
import com.dorbenor.app.analytics.AnalyticsEvents.SessionTracking.SleepSessionEvent
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import timber.log.Timber

/*  Removes every selected session item from the list, drops date headers that
    are no longer followed by a session item, then deletes the selected sessions
    through deleteSessionUseCase.

    A failed delete is logged and the list is loaded again. Selection is switched off in both cases; on
    success the deletion is reported to analytics and, when the list is now
    empty, loading starts again from the newest date.
*/
internal suspend fun LogListViewModel.cleanupSessions() {

    // ── 1. remove from the list ───────────────────────
    val items = sessionState.items
    // Kept after the rows are removed; its start times are the keys passed to the delete call
    // below.
    val selected = items
        .filterIsInstance<SleepSessionItem>()
        .filter(SleepSessionItem::isSelected)
    items.removeAll(selected)

    /* remove header items which are not followed by any visible session item */
    val rows = sequence<RowItem?> {
        // The trailing null marks the list end, so a header in the last row is also dropped.
        yieldAll(items)
        yield(null)
    }
    // Pairs each row with the next one; toList copies the result before removeAll, because the
    // sequence reads items lazily.
    val toRemove = rows.zip(rows.drop(1))
        .filter { (curr, next) -> curr is SleepDateItem && (next is SleepDateItem || next == null) }
        .map { it.first as SleepDateItem }
        .toList()
    items.removeAll(toRemove)

    /* recompute headers */
    dataUseCase.computeGroupStats(items)

    // ── 2. delete the sessions ────────────────────────
    val ok = runCatching {
        deleteSessionUseCase.deleteSleepSessions(selected.map { it.startMillis })
    }

    // On failure the error is logged and the list is emptied, so that it is loaded again below and
    // shows the sessions that are still stored, also when the delete stopped partway.
    ok.onFailure { err ->
        if (err is CancellationException) throw err
        Timber.e(err)
        items.clear()
    }

    // ── 3. unlock UI & analytics ──────────────────────
    sessionState.primary.setSelectionMode(false)

    if (ok.isSuccess) {
        analytics.logSleepSession(SleepSessionEvent.Delete, null)
    }
    // reload when the list is now empty (a failed delete emptied it)
    if (sessionState.items.isEmpty()) {
        // Long.MAX_VALUE makes loading start again from the newest date.
        nextRefDate = Long.MAX_VALUE
        pendingSessions.clear()
        viewModelScope.launch(singleThreadDispatcher, block = SleepLoadLambda(this, 1))
    }
}
