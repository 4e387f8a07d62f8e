package app.charts.ui

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding

/** Binds view_chart_key_entry: one key entry of a chart widget, its colour marker and texts. */
class AverageTimesBinding(
    root: FrameLayout,
    val colorMarker: View,
    val count: TextView,
    val percentage: TextView,
    val title: TextView,
) : ViewBinding {
    private val rootView: FrameLayout = root

    override fun getRoot(): FrameLayout = rootView
}
