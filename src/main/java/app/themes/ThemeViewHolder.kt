/*
 * Holds one inflated theme-card binding and its click callback, and ThemeAdapter reads both each
 * time it binds a position.
 */
package app.themes

import androidx.recyclerview.widget.RecyclerView
import com.dorbenor.core.model.PremiumItem as OptionItem
import com.dorbenor.app.databinding.ViewColorThemeOptionBinding
import com.dorbenor.app.model.ColorThemeOption

class ThemeViewHolder(
    val binding: ViewColorThemeOptionBinding,
    val onClickListener: (OptionItem<ColorThemeOption>) -> Unit
) : RecyclerView.ViewHolder(binding.root) {
}
