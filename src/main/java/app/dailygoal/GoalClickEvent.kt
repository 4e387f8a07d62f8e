package app.dailygoal

/** A tap on a goal's row in the daily goal list: the fragment opens the goal in GoalDialog (CallbackDispatcher kind 24). */
data class GoalClickEvent(val goal: DailyGoalUiItem)
