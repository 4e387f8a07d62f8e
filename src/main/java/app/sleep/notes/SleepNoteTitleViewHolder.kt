/*
 * Holds the text view showing a category's title above its icons.
 */
package app.sleep.notes

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class SleepNoteTitleViewHolder(
    val titleView: TextView
) : RecyclerView.ViewHolder(titleView)
