package app.dailygoal

import androidx.lifecycle.c1_2
import androidx.lifecycle.j1_2
import app.alarm4.DreamEntryRepository
import app.date.TimeFormatter
import app.inject.LogSuspendLambda
import `is`.f0_2
import ls.d1

class DailyGoalViewModel(
  val repo: DreamEntryRepository,
  val dateUtils: TimeFormatter
) : j1_2() {

    val _uiState = d1.c(DailyGoalListUiState(emptyList()))

    val _inputText = d1.c("")

    init {
        // Launched at construction. Until something updates them, _uiState holds an empty list and
        // _inputText holds "".
        f0_2.D(c1_2.k(this), null, LogSuspendLambda(this, null, 3), 3)
    }
}
