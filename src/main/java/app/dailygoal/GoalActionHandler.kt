/*
 * Routes a UI callback to the view model by action code. Code 0 sets the search input text, and
 * any other code toggles the goal passed in.
 */
package app.dailygoal


class GoalActionHandler(
    val viewModel: DailyGoalViewModel,
    val action: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (action) {
            0 -> {
                // Throws ClassCastException if the value is not a String.
                val text = value as String
                val inputText = viewModel._inputText
                // Compare-and-set loop that replaces the current input text
                while (true) {
                    val current = inputText.value
                    // Retries only when another writer changed the value between the read and the
                    // set.
                    if (inputText.compareAndSet(current, text)) break
                }
            }
            else -> {
                val goal = value as DailyGoalUiItem
                viewModel.onCheckboxClick(goal)
            }
        }
    }
}
