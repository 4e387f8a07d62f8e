package app.goaldialog

import app.dailygoal.DailyGoalUiItem
import app.speech2.SettingsDialogFragment

/** The daily goal list's edit dialog: the daily goal sheet on the tapped goal, which keeps its night. */
object GoalDialog {
    fun newInstance(goal: DailyGoalUiItem) = SettingsDialogFragment.newInstance(null, goal.id, null, false)
}
