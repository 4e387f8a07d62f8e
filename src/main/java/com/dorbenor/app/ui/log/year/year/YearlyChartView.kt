/*
 * Inflates the yearly chart layout into this frame and binds the average-times view, the bar chart
 * and the chart container into binding during init. Construction fails with a NullPointerException
 * that names the first required child the layout lacks. Unlike the weekly view, this one gets its
 * inflater from the system service, and it resizes the container through updateLayoutParams.
 */
package com.dorbenor.app.ui.log.year.year

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.view.updateLayoutParams
import app.ui.binding.AverageBarBinding
import com.dorbenor.app.R
import com.dorbenor.app.ui.charts.bar.BarChartView
import com.dorbenor.app.ui.log.common.view.AverageTimesView
import androidx.viewbinding.ViewBindings as ViewLookup

class YearlyChartView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {

    val binding: AverageBarBinding

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // The view is inflated without attaching and then added explicitly, so it is this frame's
        // only child.
        val view = inflater.inflate(R.layout.view_yearly_chart, this, false)
        addView(view)
        binding = run {
            // Each lookup first moves missingId to the id it is about to seek, so the error
            // reports exactly where the chain stopped.
            var missingId = R.id.averageTimesView
            val averageTimesView = ViewLookup.findChildViewById(view, R.id.averageTimesView) as AverageTimesView?
            if (averageTimesView != null) {
                missingId = R.id.barChart
                val barChart = ViewLookup.findChildViewById(view, R.id.barChart) as BarChartView?
                if (barChart != null) {
                    // This cast fails with ClassCastException unless the layout's root is a
                    // LinearLayout.
                    val root = view as LinearLayout
                    missingId = R.id.yearlyChartContainer
                    val container = ViewLookup.findChildViewById(view, R.id.yearlyChartContainer) as FrameLayout?
                    if (container != null) {
                        return@run AverageBarBinding(root, averageTimesView, barChart, container, 1)
                    }
                }
            }
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
    }

    fun setChartContainerHeight(height: Int) {
        // updateLayoutParams writes the params back through setLayoutParams, which requests layout
        // itself, so no separate requestLayout call is needed.
        binding.container.updateLayoutParams {
            this.height = height
        }
    }
}
