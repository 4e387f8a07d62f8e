/*
 * Feeds a mutable list of ChartDataType entries into the reorder RecyclerView, one row per entry.
 * onCreateViewHolder inflates a row, confirms its required child views exist and wraps the root,
 * icon and title in a ComponentHolder held by a WidgetViewHolder. onBindViewHolder then sets the
 * icon and title for a position. widgets must be assigned before the list is first laid out, and
 * ReorderWidgetsTouchCallback reorders that same list in place, so bound positions follow the
 * drags.
 */
package app.coroutine

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.holder.ComponentHolder
import app.ui.util2.ViewUtils
import com.dorbenor.app.R
import com.dorbenor.app.ui.charts.model.ChartDataType

/**
 * RecyclerView adapter for the draggable widget reorder list.
 *
 * [ReorderWidgetsTouchCallback] moves entries of [widgets] while the user drags a row;
 * this adapter only binds the data to the rows.
 */
class ReorderWidgetsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Reading it before assignment throws UninitializedPropertyAccessException, which getItemCount
     * would hit first.
     */
    lateinit var widgets: MutableList<ChartDataType>

    override fun getItemCount(): Int = widgets.size

    /**
     * RecyclerView consults these ids only when stable ids are enabled on the adapter.
     */
    override fun getItemId(position: Int): Long {
        return widgets[position].id.toLong()
    }

    /**
     * Binds a [ChartDataType] to a [WidgetViewHolder] by setting the icon drawable and
     * title text.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only ever returns WidgetViewHolder, so this cast holds; any other
        // holder would throw ClassCastException.
        val viewHolder = holder as WidgetViewHolder
        val widget = widgets[position]
        val binding = viewHolder.binding
        (binding.secondary as ImageView).setImageResource(widget.iconRes)
        (binding.tertiary as TextView).setText(widget.title)
    }

    /**
     * Inflates `R.layout.view_reorder_widget_item` and checks that its child views exist,
     * throwing a `NullPointerException` naming the first missing view.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflaterContext = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView attaches the row itself; parent only supplies
        // the layout parameters.
        val layoutView = inflaterContext.inflate(
            R.layout.view_reorder_widget_item,
            parent,
            false
        )

        // A missing view fails here with its resource name; a view of another type throws
        // ClassCastException from the cast instead.
        ViewUtils.findViewByIdRecursive(
            layoutView,
            R.id.averageText
        ) as TextView? ?: throw NullPointerException(
            "Missing required view with ID: ${
                layoutView.resources.getResourceName(R.id.averageText)
            }"
        )

        ViewUtils.findViewByIdRecursive(
            layoutView,
            R.id.bottomDivider
        ) as ImageView? ?: throw NullPointerException(
            "Missing required view with ID: ${
                layoutView.resources.getResourceName(R.id.bottomDivider)
            }"
        )

        // The layout root must be a LinearLayout, since WidgetViewHolder also casts its root view
        // to that type.
        val rootView = layoutView as LinearLayout
        val icWidgetIconView = ViewUtils.findViewByIdRecursive(
            layoutView,
            R.id.widgetIcon
        ) as ImageView? ?: throw NullPointerException(
            "Missing required view with ID: ${
                layoutView.resources.getResourceName(
                    R.id.widgetIcon
                )
            }"
        )
        val tvWidgetTitleView =
            ViewUtils.findViewByIdRecursive(
                layoutView,
                R.id.widgetTitle
            ) as TextView? ?: throw NullPointerException(
                "Missing required view with ID: ${layoutView.resources.getResourceName(R.id.widgetTitle)}"
            )

        val componentHolder = ComponentHolder(
            rootView,
            icWidgetIconView,
            tvWidgetTitleView,
            20
        )
        return WidgetViewHolder(componentHolder)
    }
}
