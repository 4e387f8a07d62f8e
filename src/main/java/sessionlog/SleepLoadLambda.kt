package sessionlog

import app.date.YearMonthDay
import app.util4.mapToSet

object SleepLoadLambda {
    class PremiumObserver(private val viewModel: LogListViewModel) {
        suspend fun run() {
            viewModel.premiumRepository.observe()
                .collect(SessionListCollector(viewModel, 0))
        }
    }

    class SessionLoader(
        private val viewModel: LogListViewModel,
    ) {
        suspend fun run() {
            val list = viewModel.loadSessions(
                startTime = Long.MAX_VALUE,
                endMillis = (YearMonthDay.MAX_DATE / 100) * 100
            )

            with(viewModel.sessionState) {
                // True only when the first session item is demo data; false when the list has no
                // session items.
                count.value = list.filterIsInstance<SleepSessionItem>().firstOrNull()?.sleepSession?.isDemoData == true
            }
            // mapToSet keeps each span count once.
            viewModel.pendingSessions.addAll(list.mapToSet { it.spanCount })
        }
    }

}
