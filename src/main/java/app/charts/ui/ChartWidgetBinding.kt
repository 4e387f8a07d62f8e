package app.charts.ui

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Guideline
import app.ui.binding.IconRowBinding

/**
 * Binds view_chart_widget's views to an IconRowBinding, taking them by the names of the widget's
 * views (IconRowBinding's Java constructor takes no named arguments); each goes to the field in
 * the same position, which IconRowBinding also gives under these names.
 */
internal fun IconRowBinding(
    root: LinearLayout,
    chartContainer: FrameLayout,
    startIcon: ImageView,
    row: FrameLayout,
    endIcon: ImageView,
    label: TextView,
    column: LinearLayout,
    guide: Guideline,
    helpContainer: LinearLayout,
): IconRowBinding = IconRowBinding(root, chartContainer, startIcon, row, endIcon, label, column, guide, helpContainer)
