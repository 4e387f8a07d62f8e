/*
 * Holds the image view for one icon in a category row.
 */
package app.sleep.notes

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView

internal class SleepNoteIconViewHolder(
    val iconView: ImageView
) : RecyclerView.ViewHolder(iconView)
