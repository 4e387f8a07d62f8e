package app.log

import android.os.Bundle
import android.view.View
import app.log.ui.ChartsFragment
import app.ui.binding.SleepNoteTrendBinding
import app.ui.dialog.BaseBottomSheetDialogFragment
import com.dorbenor.app.R
import com.dorbenor.app.ui.charts.model.ChartDataType

/**
 * The trends chart's type sheet of a log page (ChartsFragment): one row a chart data type, the page's current one
 * checked; a tap on a row sets that type on the page's chart model and closes the sheet.
 */
class SecondaryTypeOptionsFragment : BaseBottomSheetDialogFragment(R.layout.fragment_secondary_type_options) {

    /** The sheet's content view, which TrendStatBinder binds. */
    val rootView: View get() = requireChild()

    private val chartViewModel: ChartViewModelBase get() = (requireParentFragment() as ChartsFragment).chartViewModel

    fun selectChartDataType(type: ChartDataType) {
        chartViewModel.setChartDataType(type)
        dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = TrendStatBinder(this, 7).invoke() as SleepNoteTrendBinding
        // The binding's rows (as TrendStatBinder hands the views on) in the order of the binder's kinds 0-6.
        val rows = listOf(
            binding.trend to ChartDataType.SLEEP_DURATION, binding.week to ChartDataType.TIME_IN_BED,
            binding.month to ChartDataType.ONSET, binding.average to ChartDataType.AWAKE_DURATION,
            binding.total to ChartDataType.SLEEP_RATING, binding.day to ChartDataType.ASLEEP_TIME,
            binding.year to ChartDataType.WAKE_UP_TIME,
        )
        val current = chartViewModel.trendType
        rows.forEachIndexed { kind, (row, type) ->
            row.setIsChecked(type == current)
            row.setOnClickListener { TrendStatBinder(this, kind).invoke() }
        }
    }
}
