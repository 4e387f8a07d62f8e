package app.renlefen

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ViewSleepNoteSectionDividerBinding

/** The divider row (view type 0) between the shown and the hidden notes. */
class SectionDividerViewHolder(
    val binding: ViewSleepNoteSectionDividerBinding,
) : RecyclerView.ViewHolder(binding.root)
