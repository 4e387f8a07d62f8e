package app.sounds

import com.dorbenor.app.model.SoundCategory

/** A tab of a sounds screen's category selector: its category, whether it can be chosen, and its label. */
data class CategoryTab(val category: SoundCategory, val enabled: Boolean, val label: String)
