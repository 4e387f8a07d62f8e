package app.theme2

import base.KeyedEntry as OptionItem
import com.dorbenor.app.model.ColorThemeOption

/**
 * Passes the option's name, in lower case, as the origin key and 10 to OptionItem for each theme.
 */
data class ColorThemes(

    val themes: ColorThemeOption,
) : OptionItem(themes.name.lowercase(), 10)
