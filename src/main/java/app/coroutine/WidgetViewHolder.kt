package app.coroutine

import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.holder.ComponentHolder

/**
 * ViewHolder for a row of the widget reorder list.
 *
 * Keeps the row's [ComponentHolder] binding so that [ReorderWidgetsAdapter] can bind
 * the icon and title without looking the views up again.
 */
class WidgetViewHolder(
    val binding: ComponentHolder
) : RecyclerView.ViewHolder(binding.primary as LinearLayout)
