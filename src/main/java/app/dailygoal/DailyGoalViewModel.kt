package app.dailygoal

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.alarm4.DreamEntryRepository
import app.date.TimeFormatter
import app.time.toLocalDateTime
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class DailyGoalViewModel(
  val repo: DreamEntryRepository,
  val dateUtils: TimeFormatter
) : ViewModel() {

    val _uiState = MutableStateFlow(DailyGoalListUiState(emptyList()))

    val _inputText = MutableStateFlow("")

    init {
        // Launched at construction. Until something updates them, _uiState holds an empty list and
        // _inputText holds "".
        // As LogSuspendLambda kind 3: the list follows the DailyGoal and SleepSession tables and the input text.
        viewModelScope.launch {
            combine(repo.dao.__db.invalidationTracker.createFlow("DailyGoal", "SleepSession"), _inputText) { _, _ -> }.collect { refresh() }
        }
    }

    val uiState: StateFlow<DailyGoalListUiState> = _uiState

    /** The goals whose text holds the input text (all while it is empty), dated by their session. */
    suspend fun refresh() {
        val query = _inputText.value
        _uiState.value = DailyGoalListUiState(
            repo.dao.findAllWithSessionDate()
                .filter { (goal) -> goal.text.contains(query, ignoreCase = true) }
                .map { (goal, date, offset) ->
                    DailyGoalUiItem(goal.id, dateUtils.formatDate(toLocalDateTime(offset, date).toLocalDate()), goal.text, goal.completed)
                },
        )
    }

    /** Stores the goal as completed or not, the opposite of what it shows, and reloads the list. */
    fun onCheckboxClick(goal: DailyGoalUiItem) {
        viewModelScope.launch {
            repo.setEntryFlag(goal.id, !goal.checked)
            refresh()
        }
    }
}
