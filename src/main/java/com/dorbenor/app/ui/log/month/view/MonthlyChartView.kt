/*
 * Hosts the chart-type picker together with a month calendar, both inflated from one layout and
 * kept in a ComponentHolder whose secondary slot is the picker. Callers register a type listener
 * and push the current type, and both calls go straight to the picker. The sleep-duration goal
 * tier is also read from the injected repository when the view is built.
 */
package com.dorbenor.app.ui.log.month.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.viewbinding.ViewBindings
import app.calendar.CalendarTypeSelectedListener
import com.dorbenor.app.R
import com.dorbenor.app.ui.charts.model.ChartDataType
import com.dorbenor.app.ui.log.month.view.calendar.CalendarTypeSelectionView
import com.dorbenor.app.ui.log.month.view.calendar.MonthCalendarView
import com.dorbenor.app.ui.log.personalisation.PersonalGoalConfigType
import app.holder.ComponentHolder
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.prirovel.PersonalGoalRepository

class MonthlyChartView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0), KoinComponent {

    companion object {
        const val defaultValue = 0
    }

    private val binding: ComponentHolder

    init {
        val view = LayoutInflater.from(this.context).inflate(R.layout.view_monthly_chart, this, false)
        addView(view)
        val calendarTypeSelection =
            ViewBindings.findChildViewById<CalendarTypeSelectionView>(view, R.id.calendarTypeSelection)
                ?: throw missingViewError(view, R.id.calendarTypeSelection)
        val monthlyCalendarView = ViewBindings.findChildViewById<MonthCalendarView>(view, R.id.monthlyCalendarView)
            ?: throw missingViewError(view, R.id.monthlyCalendarView)
        binding = ComponentHolder(view as LinearLayout, calendarTypeSelection, monthlyCalendarView, 19)
    }

    /**
     * These properties are initialised after the init block, in declaration order, so the injected
     * repository must stay declared before the two lines that read it.
     */
    private val personalisationRepository: PersonalGoalRepository by inject()

    private val personalisationConfig = personalisationRepository.configFor(PersonalGoalConfigType.SLEEP_DURATION)
    private val sleepDurationTier =
        personalisationConfig.tiers[personalisationRepository.readTier(PersonalGoalConfigType.SLEEP_DURATION).id]

    private fun missingViewError(root: View, id: Int) =
        NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(id)))

    fun setCalendarTypeSelectedListener(calendarTypeSelectedListener: CalendarTypeSelectedListener) =
        (binding.secondary as CalendarTypeSelectionView).setCalendarTypeSelectedListener(calendarTypeSelectedListener)

    fun setCalendarViewType(calendarViewType: ChartDataType) {
        (binding.secondary as CalendarTypeSelectionView).apply {
            // The picker is reset only when the type differs, because setSelectedItem re-centres
            // the pager and reloads its adapter. While no type has been set, getSelectedItem is
            // null, so the first call always goes through.
            if (getSelectedItem() != calendarViewType) {
                setSelectedItem(calendarViewType)
            }
        }
    }
}
