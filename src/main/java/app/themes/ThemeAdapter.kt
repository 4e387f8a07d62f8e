/*
 * Shows color themes as cards in a RecyclerView. ThemesObserver sets themes and selectedTheme and
 * then calls notifyDataSetChanged, because setting either field does not refresh the list by
 * itself. Each bound card shows the theme's title and background, and a white stroke if it is the
 * selected theme.
 */
package app.themes

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.recyclerview.widget.RecyclerView
import com.dorbenor.core.model.PremiumItem as OptionItem
import app.util4.setClickAction
import com.dorbenor.app.databinding.ViewColorThemeOptionBinding
import com.dorbenor.app.model.ColorThemeOption

class ThemeAdapter(private val onClickListener: (OptionItem<ColorThemeOption>) -> Unit) :
    RecyclerView.Adapter<ThemeViewHolder>() {
    var selectedTheme: ColorThemeOption? = null
    var themes: List<OptionItem<ColorThemeOption>> = emptyList()

    override fun getItemCount(): Int = themes.size

    override fun onBindViewHolder(holder: ThemeViewHolder, position: Int) {
        val item = themes[position]
        // If selectedTheme is null, no card matches it, so every stroke stays black.
        val isSelected = selectedTheme == item.type
        holder.binding.run {
            val theme = item.type
            themeName.setText(theme.title)
            content.setBackgroundResource(theme.backgroundRes)
            // A click passes the whole item, including its enabled flag, to the listener the
            // holder was given.
            content.setClickAction {
                holder.onClickListener(item)
            }

            card.setStrokeColor(if (isSelected) Color.WHITE else Color.BLACK)

            // The lock image is shown only when item.isEnabled is true.
            lockImage.isGone = item.isEnabled.not()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThemeViewHolder =
        ThemeViewHolder(
            binding = ViewColorThemeOptionBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),  onClickListener
        )
}
