/*
 * One goal row: its id, formatted date, text and checked state.
 */
package app.dailygoal

data class DailyGoalUiItem(
    val id: Long,
    val date: String,
    val value: String,
    val checked: Boolean
)
