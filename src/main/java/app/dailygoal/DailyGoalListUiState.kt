/*
 * Holds the list of goal rows that one screen state shows.
 */
package app.dailygoal

data class DailyGoalListUiState(
    val items: List<DailyGoalUiItem>
)
