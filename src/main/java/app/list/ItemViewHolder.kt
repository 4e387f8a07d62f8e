package app.list

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A list row held as its view alone, for rows that bind nothing (dividers and the like). */
open class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view)
