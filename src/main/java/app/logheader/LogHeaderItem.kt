/*
 * Renders one header page for either a month or a year entry. The constructor that is used fixes
 * viewType, 0 for months and 1 for years, and bind switches on it. Months show their capitalized
 * lowercase name over the year, with gap markers. Years show only the year number. Both paths hide
 * the left text and give the click area a ClickDispatcher built from this item, the page position,
 * and code 0 for months or 2 for years.
 */
package app.logheader

import android.view.View
import app.lambda2.DispatchingLambda
import app.renderer.LogEntryRenderer
import app.ui.binding.BarrierLayoutBinding
import app.util4.capitalize

class LogHeaderItem : LogEntryRenderer<BarrierLayoutBinding> {
    val entry: Any
    @JvmField val onClickListener: DispatchingLambda
    val viewType: Int

    constructor(headerEntryYear: LogHeaderEntryYear, onClick: DispatchingLambda) {
        this.entry = headerEntryYear
        this.onClickListener = onClick
        this.viewType = 1
    }

    constructor(headerEntryMonth: LogHeaderEntryMonth, onClick: DispatchingLambda) {
        this.entry = headerEntryMonth
        this.onClickListener = onClick
        this.viewType = 0
    }

    override fun bind(binding: BarrierLayoutBinding, position: Int) {
        when (viewType) {
            0 -> {
                val item = entry as LogHeaderEntryMonth
                binding.leftText.visibility = View.GONE
                binding.topText.text = item.monthName.lowercase().capitalize()
                binding.bottomText.text = item.yearName.toString()
                binding.clickArea.setOnClickListener(ClickDispatcher(this, position, 0))
                binding.gapIndicatorStart.visibility =
                    if (item.gapBefore) View.VISIBLE else View.GONE
                binding.gapIndicatorEnd.visibility =
                    if (item.gapAfter) View.VISIBLE else View.GONE

            }

            else -> {
                // Every viewType other than 0 reaches this branch, so entry must then be a
                // LogHeaderEntryYear.
                val item = entry as LogHeaderEntryYear
                binding.leftText.visibility = View.GONE
                binding.bottomText.visibility = View.GONE
                binding.topText.text = item.yearName.toString()
                binding.clickArea.setOnClickListener(ClickDispatcher(this, position, 2))
            }
        }
    }

    override fun createBinding(view: View): BarrierLayoutBinding {
        return when (viewType) {
            0 -> BarrierLayoutBinding.bind(view)
            else -> BarrierLayoutBinding.bind(view)
        }
    }
}
