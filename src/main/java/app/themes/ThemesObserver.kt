/*
 * Routes a fragment's observed values by index, either into its theme adapter or to an overlay,
 * with one observer instance per index.
 */
package app.themes

import androidx.lifecycle.Observer
import app.core.OverlayDialogHelper
import com.dorbenor.core.model.PremiumItem as OptionItem
import app.theme2.ColorThemes as ThemeUpgradeOverlay
import com.dorbenor.app.model.ColorThemeOption
import com.dorbenor.app.ui.profile.themes.ThemesFragment
import org.koin.android.ext.android.get

// index selects which of the fragment's observed values this instance handles
class ThemesObserver(private val fragment: ThemesFragment, private val index: Int) : Observer<Any> {
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any) {
        // Each index expects a fixed value type, and a value of any other type throws
        // ClassCastException at the cast.
        when (index) {
            0 -> {
                (fragment.themeAdapter as ThemeAdapter).apply {
                    // toList makes a copy, so later changes to the source list do not reach the
                    // adapter.
                    themes = (value as List<OptionItem<ColorThemeOption>>).toList()
                    notifyDataSetChanged()
                }
            }

            1 -> {
                (fragment.themeAdapter as ThemeAdapter).apply {
                    selectedTheme = value as ColorThemeOption
                    notifyDataSetChanged()
                }
            }

            else -> {
                val event = value as UpgradeScreen
                // Every index other than 0 and 1 ends up here and gets OverlayDialogHelper from
                // Koin.
                fragment.get<OverlayDialogHelper>()
                    .showOverlay(fragment.requireActivity(), ThemeUpgradeOverlay(event.option))
            }

        }
    }
}
