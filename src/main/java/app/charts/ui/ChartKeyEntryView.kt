/*
 * Builds one entry of a chart legend: the view inflates its layout into itself, looks up its four
 * child views once, and fills them from a ChartWidgetKeyItem. The caller toggles count and
 * percentage visibility separately.
 */
package app.charts.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.viewbinding.ViewBindings
import app.chart2.ChartWidgetKeyItem
import com.dorbenor.app.R

class ChartKeyEntryView(context: Context) : FrameLayout(context) {
    private val binding: AverageTimesBinding

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflating with attachToRoot false and then calling addView keeps the inflated root as
        // this view's only child; the cast to FrameLayout below throws if the layout's root is
        // another type.
        val rootView = inflater.inflate(R.layout.view_chart_key_entry, this, false)
        addView(rootView)
        // A missing id throws in the constructor, so dropping one of these views from the layout
        // fails as soon as an entry is created.
        binding = AverageTimesBinding(
            root = rootView as FrameLayout,
            colorMarker = rootView.requireViewByIdCompat(R.id.colorMarker),
            count = rootView.requireViewByIdCompat(R.id.count),
            percentage = rootView.requireViewByIdCompat(R.id.percentage),
            title = rootView.requireViewByIdCompat(R.id.title)
        )
    }
    fun setKeyData(keyData: ChartWidgetKeyItem) {
        binding.title.text = keyData.title
        binding.count.text = keyData.duration
        binding.percentage.text = keyData.percentage
        binding.colorMarker.setBackgroundResource(keyData.image)
    }

    /**
     * Updates the visibility of the count view
     */
    fun setShowCount(show: Boolean) {
        binding.count.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Updates the visibility of the percentage view
     */
    fun setShowPercentage(show: Boolean) {
        binding.percentage.visibility = if (show) View.VISIBLE else View.GONE
    }
}

/**
 * Finds a required child view, failing the same way generated view bindings do when it is missing.
 */
internal fun <T : View> View.requireViewByIdCompat(id: Int): T =
    ViewBindings.findChildViewById<T>(this, id)
        ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
