/*
 * Renders one week header row into a BarrierLayoutBinding, choosing between a "this week" layout
 * and a dated layout with a day number in the left column. bind reads every displayed value from
 * headerEntryWeek, stores isLast as a view tag, shows or hides the gap indicators, and attaches a
 * click listener carrying the bound position.
 */
package app.logheader

import android.view.Gravity
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.lambda2.DispatchingLambda
import app.ui.binding.BarrierLayoutBinding
import app.renderer.LogEntryRenderer
import app.util4.capitalize
import com.dorbenor.app.R
import java.util.Locale

class WeekHeaderAdapter(
    val headerEntryWeek: LogHeaderEntryWeek,
    val isLast: Boolean,
    @JvmField val onClick: DispatchingLambda
) : LogEntryRenderer<BarrierLayoutBinding>() {

    override fun createBinding(view: View) = BarrierLayoutBinding.bind(view)

    override fun bind(binding: BarrierLayoutBinding, position: Int) {
        // Lowercasing with Locale.ROOT keeps the result independent of the device locale before
        // capitalize runs.
        val month = headerEntryWeek.monthName.lowercase(Locale.ROOT).capitalize()
        val day1 = headerEntryWeek.dayRangeStart
        val day2 = headerEntryWeek.dayRangeEnd

        // In this case the bottom line pairs the first three letters of the month with the padded
        // range, so day1 = 3 and day2 = 9 become "03 - 09" after the month prefix.
        if (headerEntryWeek.isThisWeek) {
            binding.left.isGone = true
            binding.topText.text = binding.topText.context.getString(R.string.this_week)
            binding.bottomText.text =
                "${month.take(3)} ${String.format("%02d", day1)} - ${String.format("%02d", day2)}"
            binding.bottomText.gravity = Gravity.CENTER_HORIZONTAL
        } else {
            // Both branches set the left view's visibility, so a binding bound again in the other
            // branch does not keep the previous state.
            binding.left.isVisible = true
            binding.left.text = headerEntryWeek.dayNumber.toString()
            binding.bottomText.text = "${String.format("%02d", day1)} - ${String.format("%02d", day2)}"
            binding.topText.text = month
            binding.bottomText.gravity = Gravity.START
        }

        binding.root.setTag(R.id.tag_last_entry, isLast)
        binding.gapIndicatorStart.isVisible = headerEntryWeek.gapBefore
        binding.gapIndicatorEnd.isVisible = headerEntryWeek.gapAfter

        // A new listener replaces the previous one on each bind, so clicks carry the latest
        // position.
        binding.clickArea.setOnClickListener(ClickDispatcher(this, position, 1))
    }
}
