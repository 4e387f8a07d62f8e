/*
 * Builds the suspend block that fills the session log for a LogListViewModel. Each kind maps to
 * one runner class whose run does the work inside the caller's coroutine scope.
 */
package sessionlog

import app.date.YearMonthDay
import app.util4.mapToSet
import kotlinx.coroutines.CoroutineScope

internal object SleepLoadLambda {
    /** The list's load block: kind 0 follows premium (each change reloads the list), any other kind loads the newest page. */
    operator fun invoke(viewModel: LogListViewModel, kind: Int): suspend CoroutineScope.() -> Unit =
        { if (kind == 0) PremiumObserver(viewModel).run() else SessionLoader(viewModel).run() }

    class PremiumObserver(private val viewModel: LogListViewModel) {
        suspend fun run() {
            // collect suspends for as long as the premium flow keeps emitting, and each value goes
            // to a TrackListEmitter built with 0.
            viewModel.premiumRepository.observePremium()
                .collect(TrackListEmitter(viewModel, 0))
        }
    }

    class SessionLoader(
        private val viewModel: LogListViewModel,
    ) {
        suspend fun run() {
            // The date bound divides and then multiplies by 100, which clears the last two decimal
            // digits, so 12345 would become 12300.
            val list = viewModel.loadSessions(
                Long.MAX_VALUE,
                (YearMonthDay.MAX_DATE / 100) * 100
            )

            with(viewModel.sessionState) {
                // count is true only when the first SleepSessionItem in the list is demo data. An
                // empty list or one with no session items gives false.
                count.value = list.filterIsInstance<SleepSessionItem>().firstOrNull()?.sleepSession?.isDemoData == true
            }
            // mapToSet collapses repeated spanCount values before they are added.
            viewModel.pendingSessions.addAll(list.mapToSet { it.spanCount })
        }
    }

}
