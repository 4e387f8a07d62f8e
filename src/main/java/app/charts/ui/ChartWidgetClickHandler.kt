/*
 * Runs one of three click actions on a chart widget, chosen by action: 0 toggles the help label
 * over the widget content, 1 calls the widget's onExpandClicked, and any other value switches
 * every key entry between percentage and count. The handler keeps no state. The help toggle reads
 * the label's current alpha and the key toggle flips the widget's showPercentages, so repeated
 * clicks alternate.
 */
package app.charts.ui

import androidx.core.view.children
import com.dorbenor.app.R

class ChartWidgetClickHandler(private val widget: ChartWidgetView, val action: Int) : () -> Unit {

    override fun invoke() {


        when (action) {
            0 -> with(widget) {

                val label = binding.label
                val row = binding.helpContainer
                val endIcon = binding.endIcon
                // Only an alpha of exactly 0f counts as hidden, so a click while the label is
                // still fading in or out takes the hide branch.
                if (label.alpha == 0f) {
                    row.animate()
                        .alpha(0.1f)
                        .setDuration(300L)
                        .setListener(null)

                    label.animate()
                        .alpha(1.0f)  // 1f = fully visible, 0f == invisible
                        .setDuration(300L)
                        .setListener(null)

                    endIcon.setImageResource(R.drawable.ic_close)
                    val padding = resources.getDimensionPixelSize(R.dimen.padding_close_help_icon)
                    endIcon.setPadding(padding, padding, padding, padding)
                } else {
                    row.animate()
                        .alpha(1.0f) // 1f == fully visible, 0f == invisible
                        .setDuration(300L)
                        .setListener(null)

                    // Fade out labels
                    label.animate()
                        .alpha(0f)  // 1f = fully visible, 0f == invisible
                        .setDuration(300L)
                        .setListener(null)
                    endIcon.setImageResource(R.drawable.ic_icon_ui_question_mark_thick)
                    val padding = resources.getDimensionPixelSize(R.dimen.padding_help_icon)
                    endIcon.setPadding(padding, padding, padding, padding)
                }
            }
            1 -> widget.onExpandClicked()
            else ->  with(widget) {
                showPercentages = !showPercentages
                val keyContainer = binding.column

                val children = keyContainer.children.filter { it is ChartKeyEntryView }
                for (child in children) {
                    val keyEntry = child as ChartKeyEntryView
                    keyEntry.setShowPercentage(showPercentages)
                    // Count is shown exactly when percentages are hidden, so each entry shows one
                    // of the two.
                    keyEntry.setShowCount(showPercentages.not())
                }
            }
        }
    }
}
