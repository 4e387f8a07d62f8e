/*
 * Binds one year row, sizing good, medium, bad and empty bar segments through LinearLayout
 * weights. In count mode all rows share the maxCount scale. Otherwise each row fills its full
 * width with its own proportions.
 */
package app.renlefen.widget

import android.view.View
import android.widget.LinearLayout
import databinding.ViewSleepnoteWidgetYearRowBinding
import renlefen.SleepNoteRatingCount

class YearEntryViewHolder(private val binding: ViewSleepnoteWidgetYearRowBinding, private val maxCount: Int, private val isCountEnabled: (Unit) -> Boolean) : SleepNoteViewHolder(binding.root) {

    companion object {
        fun setBarWeight(view: View, weight: Float) {
            (view.layoutParams as LinearLayout.LayoutParams).apply {
                this.weight = weight
                // Assigning layoutParams back to the view requests a new layout, so the changed
                // weight is applied.
                view.layoutParams = this
            }
        }
    }

    override fun bind(item: SleepNoteListItem?, i: Int) {
        val ratingCount = item as SleepNoteRatingCount?
        val countEnabled = isCountEnabled(Unit)
        binding.run {
            countText.apply { visibility = if (countEnabled) View.VISIBLE else View.GONE }
            // A null item gives a blank row: the icon stays invisible but keeps its space, and all
            // four segments collapse to zero weight.
            if (ratingCount == null) {
                sleepNoteIcon.visibility = View.INVISIBLE
                setBarWeight(goodBar, 0f)
                setBarWeight(mediumBar, 0f)
                setBarWeight(badBar, 0f)
                setBarWeight(emptyPlaceholder, 0f)
            } else {
                sleepNoteIcon.apply {
                    visibility = View.VISIBLE
                    setImageResource(ratingCount.sleepNote.sleepNoteIcon.iconRes)
                }
                countText.text = ratingCount.totalCount().toString()
                val count = ratingCount.totalCount()
                if (countEnabled) {
                    // In count mode the weights are fractions of maxCount, and the placeholder
                    // takes the rest. For example, good 3, medium 1, bad 0 with maxCount 8 gives
                    // 0.375, 0.125, 0 and a placeholder of 0.5.
                    setBarWeight(goodBar, ratingCount.goodCount / maxCount.toFloat())
                    setBarWeight(mediumBar, ratingCount.mediumCount / maxCount.toFloat())
                    setBarWeight(badBar, ratingCount.badCount / maxCount.toFloat())
                    setBarWeight(emptyPlaceholder, (maxCount - count) / maxCount.toFloat())
                } else {
                    // In proportional mode the same tally, with a total of 4, gives weights of
                    // 0.75, 0.25 and 0, and the placeholder stays at zero.
                    setBarWeight(goodBar, ratingCount.goodCount / count.toFloat())
                    setBarWeight(mediumBar, ratingCount.mediumCount / count.toFloat())
                    setBarWeight(badBar, ratingCount.badCount / count.toFloat())
                    setBarWeight(emptyPlaceholder, 0f)
                }
            }
        }
    }
}
