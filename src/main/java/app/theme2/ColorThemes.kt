package app.theme2

import app.options.OptionItem
import com.dorbenor.app.model.ColorThemeOption

/**
 * Passes the option's title and 10 to OptionItem for each theme.
 */
data class ColorThemes(

    val themes: ColorThemeOption,
) : OptionItem(themes.title, 10)
