/*
 * Inflates the weekly chart layout into this frame and binds its required children: the
 * average-times view, the bar chart and the chart container. The binding is built once, in init.
 * If any child is missing, construction fails at once, and the error names the first id that was
 * not found. After construction, callers reach the children through binding and can resize the
 * chart area with setChartContainerHeight.
 */
package com.dorbenor.app.ui.log.week.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import app.ui.binding.AverageBarBinding
import com.dorbenor.app.R
import com.dorbenor.app.ui.charts.bar.BarChartView
import com.dorbenor.app.ui.log.common.view.AverageTimesView
import androidx.viewbinding.ViewBindings as ViewLookup

class WeeklyChartView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {

    val binding: AverageBarBinding

    init {
        // The view is inflated with attachToRoot false and then added by hand, so it becomes this
        // frame's single child.
        val view = LayoutInflater.from(context).inflate(R.layout.view_weekly_chart, this, false)
        addView(view)
        binding = run {
            // missingId always holds the id being looked up at that moment, so the exception below
            // names the first child that is absent.
            var missingId = R.id.averageTimesView
            val averageTimesView = ViewLookup.findChildViewById(view, R.id.averageTimesView) as AverageTimesView?
            if (averageTimesView != null) {
                missingId = R.id.barChart
                val barChart = ViewLookup.findChildViewById(view, R.id.barChart) as BarChartView?
                if (barChart != null) {
                    // This cast throws ClassCastException if the layout's root is not a
                    // LinearLayout.
                    val root = view as LinearLayout
                    missingId = R.id.weeklyChartContainer
                    val container = ViewLookup.findChildViewById(view, R.id.weeklyChartContainer) as FrameLayout?
                    if (container != null) {
                        return@run AverageBarBinding(root, averageTimesView, barChart, container, 0)
                    }
                }
            }
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
    }

    /**
     * The height is in pixels and replaces the container's current layout height; requestLayout is
     * needed because writing the field alone does not trigger a new measure pass.
     */
    fun setChartContainerHeight(height: Int) {
        binding.container.layoutParams.height = height
        binding.container.requestLayout()
    }
}
