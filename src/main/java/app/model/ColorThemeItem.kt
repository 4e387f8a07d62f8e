package app.model

import com.dorbenor.app.model.ColorThemeOption

/**
 * One colour theme in the theme chooser: locked while it is premium and the user isn't.
 */
data class ColorThemeItem(val option: ColorThemeOption, val isLocked: Boolean, val name: String)
